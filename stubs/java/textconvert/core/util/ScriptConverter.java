// Stand-in for the Myanmar script library's Unicode-to-Zawgyi converter (Rabbit-like; no version
// of the library is served here). The conversion itself is myanmar-tools'.
package textconvert.core.util;

import com.google.myanmartools.TransliterateU2Z;

public final class ScriptConverter {
    private static final TransliterateU2Z UNICODE_TO_ZAWGYI = new TransliterateU2Z("Unicode to Zawgyi");

    private ScriptConverter() {
    }

    /**
     * Converts Myanmar Unicode text to its Zawgyi form; other text comes back unchanged.
     */
    public static String convert(String text) {
        return UNICODE_TO_ZAWGYI.convert(text);
    }
}
