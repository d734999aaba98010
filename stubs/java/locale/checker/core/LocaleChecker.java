// Stand-in for the Myanmar script library's locale check (MDetect-like; no version of the library
// is served here).
package locale.checker.core;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Tells whether the device draws Myanmar text as Unicode or as Zawgyi. Used like a Kotlin object:
 * call INSTANCE.check(context) once at start-up, then INSTANCE.isUnicode().
 */
public final class LocaleChecker {
    public static final LocaleChecker INSTANCE = new LocaleChecker();

    private volatile boolean unicode = true;

    private LocaleChecker() {
    }

    /**
     * Measures with the text views' paint a consonant with a stacked consonant below it
     * (KA, VIRAMA, KA). A Unicode font stacks the pair into one cluster as wide as a single KA; a
     * Zawgyi font (or a device with no Myanmar font) draws it wider.
     */
    public void check(Context context) {
        TextPaint paint = new TextView(context).getPaint();
        float stacked = paint.measureText("\u1000\u1039\u1000");
        float single = paint.measureText("\u1000");
        unicode = Math.abs(stacked - single) < 0.5f;
    }

    /**
     * The result of the last check; true (text shown as it is) until check has run.
     */
    public boolean isUnicode() {
        return unicode;
    }
}
