/*
 * Stores and reads int, string and boolean values by key in the app's private shared preferences,
 * reopening the file through the held context on every call. Setters queue writes with apply(),
 * and getters return 0, an empty string or false for absent keys, so a stored default looks like a
 * missing key unless sharedPreferenceExist is checked.
 */
package com.pelnolin.fakegps.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor reads and writes the one private file PREFS_NAME.
 */
public class SharedPrefManager {

    // --- File containing preferences ---
    public static final String PREFS_NAME = "FakeGpsPrefs";

    public static final String First_Launch = "First_Launch";

    /**
     * Held for this object's lifetime; each accessor opens the preferences file through it.
     */
    private Context context;

    public SharedPrefManager(Context context) {
        this.context = context;
    }

    // Returns true when the key is not stored yet
    public boolean sharedPreferenceExist(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The check is inverted, so the result turns false once any value of any type is stored
        // under the key.
        return !settings.contains(key);
    }

    // Methods for setting and getting data from Shared Preferences
    public void setInt(String prefName, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(prefName, value);
        // apply() updates memory at once and writes to disk later without reporting failure.
        editor.apply();
    }

    public int getInt(String prefName) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Gives 0 when the key is absent.
        return settings.getInt(prefName, 0);
    }

    public void setString(String prefName, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(prefName, value);
        editor.apply();
    }

    public String geString(String prefName) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(prefName, "");
    }

    public void setBool(String prefName, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(prefName, value);
        editor.apply();
    }

    public boolean getBool(String prefName) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Gives false when the key is absent, as on a first run.
        return settings.getBoolean(prefName, false);
    }


}
