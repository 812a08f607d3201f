/*
 * Records the theme setting at creation, so an activity can compare later and tell whether the
 * setting has moved.
 */
package com.media.wifi.masterkey;

import com.media.wifi.masterkey.settings.AppSettings;
import com.media.wifi.masterkey.settings.ThemeStyle;

/** Remembers the theme an activity was made with. */
public class ThemeTracker {
    private final ThemeStyle themeStyle;

    public ThemeTracker(AppSettings settings) {
        this.themeStyle = settings.getThemeStyle();
    }

    public boolean hasChanged(AppSettings settings) {
        // The values are enum constants, so identity comparison is enough.
        return settings.getThemeStyle() != this.themeStyle;
    }
}
