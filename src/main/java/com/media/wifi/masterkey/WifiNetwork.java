/*
 * Holds one integer signal level in dBm, with a plain getter and setter.
 */
package com.media.wifi.masterkey;

/** The signal level of one scan result, in dBm. */
public class WifiNetwork {
    private int signalLevel;

    public int getSignalLevel() {
        return this.signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }
}
