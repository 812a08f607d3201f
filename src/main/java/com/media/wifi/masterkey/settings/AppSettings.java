/*
 * Reads and writes three string preferences (theme, band and start page) in the default shared
 * preferences, and turns them into enum constants on read. initialize writes the defaults first,
 * because every getter reads with a null fallback.
 */
package com.media.wifi.masterkey.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.media.wifi.masterkey.navigation.MenuAction;

/** The settings in the default shared preferences: theme, band and start page. */
public class AppSettings {
    private static final String THEME = "theme";
    private static final String BAND = "band";
    private static final String START_PAGE = "start_page";
    /**
     * Each pair is a key and its default; the values must match ThemeStyle, Band and MenuAction
     * constant names so that valueOf accepts them.
     */
    private static final String[][] DEFAULTS = {{THEME, "LIGHT"}, {BAND, "GHZ2"}, {START_PAGE, "ACCESS_POINTS"}};
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void initialize() {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String[] setting : DEFAULTS) {
            // Only absent keys are filled in, so the user's choices survive repeated initialize
            // calls.
            if (!this.preferences.contains(setting[0])) {
                editor.putString(setting[0], setting[1]);
            }
        }
        editor.apply();
    }

    public ThemeStyle getThemeStyle() {
        // A missing key gives null, and Enum.valueOf then throws, so initialize must run first.
        return ThemeStyle.valueOf(this.preferences.getString(THEME, null));
    }

    public String getBand() {
        return this.preferences.getString(BAND, null);
    }

    public void toggleBand() {
        // GHZ2 flips to GHZ5, and any other stored value, including GHZ5, becomes GHZ2.
        this.preferences.edit().putString(BAND, "GHZ2".equals(getBand()) ? "GHZ5" : "GHZ2").apply();
    }

    public MenuAction getStartPage() {
        return MenuAction.valueOf(this.preferences.getString(START_PAGE, null));
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
