/*
 * A process-wide singleton that reads and writes typed settings in the app's default
 * SharedPreferences. init must run before getInstance, which throws otherwise. Each enum key
 * stores a string resource id that is resolved to the storage key through the held context, and
 * its default value is returned whenever nothing is stored yet. putDefaults rewrites the stored
 * string and boolean keys with their defaults.
 */
package com.peltator.components.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.StringRes;

import com.peltator.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class AppPreferences {

    @SuppressLint("StaticFieldLeak")
    private static AppPreferences instance;
    private SharedPreferences preferences;
    /**
     * Needed on every access to turn a key's resource id into its preference name.
     */
    private Context context;



    private AppPreferences(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call has any effect, so a context passed to any later call is ignored.
     */
    public static void init(Context context) {
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
        }
    }

    public static AppPreferences getInstance() {
        if (AppPreferences.instance != null) {
            return AppPreferences.instance;
        } else {
            // Reached when getInstance is called before init.
            throw new RuntimeException("SharePrefUtils has not been initialized");
        }
    }

    /**
     * Resets every string key except CURRENT_LANGUAGE, and every boolean key. The int key under
     * MessagePreferenceKey is left as it is. Each value is written through its own edit and
     * asynchronous apply.
     */
    public void putDefaults() {
        List<StringPreferenceKey> allString = new ArrayList<>(EnumSet.allOf(StringPreferenceKey.class));
        List<PreferenceKey> allBoolean = new ArrayList<>(EnumSet.allOf(PreferenceKey.class));
        for (StringPreferenceKey key : allString) {
            //do not reset app_current_language
            if(key != StringPreferenceKey.CURRENT_LANGUAGE)
                preferences.edit().putString(context.getString(key.resId), key.defaultValue).apply();
        }
        for (PreferenceKey key : allBoolean) {
            preferences.edit().putBoolean(context.getString(key.resId), key.defaultValue).apply();
        }
    }

    public void setString(StringPreferenceKey key, String value) {
        preferences.edit().putString(context.getString(key.resId), value).apply();
    }

    public void setBoolean(PreferenceKey key, boolean value) {
        preferences.edit().putBoolean(context.getString(key.resId), value).apply();
    }

    public String getString(StringPreferenceKey key) {
        // Returns the key's default, for example "en" for CURRENT_LANGUAGE, when the preference
        // has never been stored.
        return preferences.getString(context.getString(key.resId), key.defaultValue);
    }

    public boolean getBoolean(PreferenceKey key) {
        return preferences.getBoolean(context.getString(key.resId), key.defaultValue);
    }

    public void setInt(MessagePreferenceKey key, int value) {
        preferences.edit().putInt(context.getString(key.resId), value).apply();
    }

    public int getInt(MessagePreferenceKey key) {
        // Gives 0 for LAST_MESSAGE_ID until a value has been stored.
        return preferences.getInt(context.getString(key.resId), key.defaultValue);
    }


    /**
     * Keys whose values are strings. Most default to the empty string.
     */
    public enum StringPreferenceKey {



        CURRENT_LANGUAGE(R.string.SP_LANGUAGE, "en"),

        AUTH_TOKEN(R.string.SP_Token, ""),
        FB_USER_ID(R.string.SP_FB_USER_ID, ""),
        USER_GENDER(R.string.SP_USER_GENDER, ""),
        USER_EMAIL(R.string.SP_FB_USER_EMAIL, ""),
        USER_NAME(R.string.SP_FB_USER_NAME, ""),
        USER_DOB(R.string.SP_USER_DOB, ""),
        USER_PHONE(R.string.SP_USER_PHONE, ""),
        USER_ADDRESS(R.string.SP_USER_ADDRESS, ""),
        LAST_DATE_OF_USER_FILLED_INFO(R.string.SP_LAST_DATE_OF_USER_FILLED_INFO, "");

        public final int resId;
        public final String defaultValue;

        StringPreferenceKey(@StringRes int resId, String defaultValue) {
            this.resId = resId;
            this.defaultValue = defaultValue;
        }
    }

    public enum PreferenceKey {
        LOGIN_STATUS(R.string.SP_LOGIN_STATUS, false),
        SKIPPED_BEFORE(R.string.SP_SKIP_STATUS, false);

        public final int resId;
        public final boolean defaultValue;

        PreferenceKey(@StringRes int resId, boolean defaultValue) {
            this.resId = resId;
            this.defaultValue = defaultValue;
        }
    }
    /**
     * Keys whose values are ints, kept apart so their values are read and written through getInt
     * and setInt.
     */
    public enum MessagePreferenceKey {
        LAST_MESSAGE_ID(R.string.SP_LAST_MESSAGE_ID, 0);

        public final int resId;
        public final int defaultValue;

        MessagePreferenceKey(@StringRes int resId, int defaultValue) {
            this.resId = resId;
            this.defaultValue = defaultValue;
        }
    }




}
