/*
 * Passes scanner notifications to the analyzer, which redraws its current page after each scan.
 */
package com.media.wifi.masterkey.wifi;

import com.media.wifi.masterkey.MainActivity_Analyzer;

/** Refreshes the analyzer's current page on every scan. */
public class StateListener {
    private final MainActivity_Analyzer activity;

    public StateListener(MainActivity_Analyzer activity) {
        this.activity = activity;
    }

    public void update() {
        this.activity.refreshNavigation();
    }
}
