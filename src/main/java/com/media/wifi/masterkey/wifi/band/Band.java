/*
 * Lists the 2.4 and 5 GHz channel numbers with their display labels, and converts a frequency in
 * MHz to its channel number.
 */
package com.media.wifi.masterkey.wifi.band;

import android.util.Pair;

/** The Wi-Fi bands with their channels. */
public enum Band {
    GHZ2("2.4 GHz", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14),
    GHZ5("5 GHz", 36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140, 144, 149, 153, 157, 161, 165);

    private final String label;
    private final Channels channels;

    Band(String label, int... numbers) {
        this.label = label;
        this.channels = new Channels(numbers);
    }

    public String getLabel() {
        return this.label;
    }

    public Channels getChannels() {
        return this.channels;
    }

    /** The channel of a frequency in MHz. */
    public static int channelOf(int frequency) {
        // 2484 MHz lies off the 5 MHz grid; the general formula would give (2484 - 2407) / 5 = 15.
        if (frequency == 2484) {
            return 14;
        }
        // For example, 2437 gives (2437 - 2407) / 5 = 6, and 5745 gives (5745 - 5000) / 5 = 149.
        return frequency < 5000 ? (frequency - 2407) / 5 : (frequency - 5000) / 5;
    }

    public static class Channels {
        private final int[] numbers;

        Channels(int[] numbers) {
            this.numbers = numbers;
        }

        public int[] getNumbers() {
            return this.numbers;
        }

        /** The first and last channel of the band so named. */
        public Pair<Integer, Integer> getChannelPair(String band) {
            // Reads the channels of the named band, so GHZ2 gives (1, 14) and GHZ5 gives (36,
            // 165); an unknown name makes valueOf throw.
            int[] numbers = Band.valueOf(band).channels.numbers;
            return new Pair<>(numbers[0], numbers[numbers.length - 1]);
        }
    }
}
