/*
 * Carries the screen-size flag given at creation and the inclusive channel range that the channels
 * page filters by.
 */
package com.media.wifi.masterkey;

import android.util.Pair;

/** The screen size and the first and last channel that the channels page shows. */
public class Configuration {
    private final boolean largeScreen;
    /**
     * Stays null until setChannelPair is called.
     */
    private Pair<Integer, Integer> channelPair;

    Configuration(boolean largeScreen) {
        this.largeScreen = largeScreen;
    }

    public Pair<Integer, Integer> getChannelPair() {
        return this.channelPair;
    }

    public void setChannelPair(Pair<Integer, Integer> channelPair) {
        this.channelPair = channelPair;
    }
}
