/*
 * Pairs each theme setting with the AppCompat no-action-bar style resource it applies, either
 * light or dark.
 */
package com.media.wifi.masterkey.settings;

import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

public enum ThemeStyle {
    LIGHT(R.style.Theme_AppCompat_Light_NoActionBar),
    DARK(R.style.Theme_AppCompat_NoActionBar);

    private final int resourceId;

    ThemeStyle(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return this.resourceId;
    }
}
