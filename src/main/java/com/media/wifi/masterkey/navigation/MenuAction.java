/*
 * Maps each drawer item either to a text page drawn in the analyzer's content view or to another
 * screen to start. Page constants override getText to render the shared scanner's latest results,
 * while screen constants carry an activity class instead. activate records the current action and
 * then calls update to redraw. update is also the call that refreshes the page after each scan.
 * Only the channels page reads the band setting and the configured channel range.
 */
package com.media.wifi.masterkey.navigation;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;

import com.media.wifi.masterkey.AAAAAAAAAA;
import com.media.wifi.masterkey.About_chabi;
import com.media.wifi.masterkey.AppState;
import com.media.wifi.masterkey.MainActivity_Analyzer;
import com.media.wifi.masterkey.MainActivity_Connectiion;
import com.media.wifi.masterkey.wifi.band.Band;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

import java.util.List;

/** The drawer's items: pages shown in the analyzer, and screens started from it. */
public enum MenuAction {
    ACCESS_POINTS(R.id.nav_access_points, null) {
        String getText(List<ScanResult> results) {
            StringBuilder text = new StringBuilder();
            for (ScanResult result : results) {
                // Writes one line per result; for example, a result at 5180 MHz gets channel (5180
                // - 5000) / 5 = 36, giving "Cafe  -70 dBm  channel 36".
                text.append(result.SSID).append("  ").append(result.level).append(" dBm  channel ").append(Band.channelOf(result.frequency)).append('\n');
            }
            return text.toString();
        }
    },
    CHANNELS(R.id.nav_channels, null) {
        String getText(List<ScanResult> results) {
            // Expects the channel pair to have been set before this page is drawn.
            Pair<Integer, Integer> pair = AppState.INSTANCE.getConfiguration().getChannelPair();
            StringBuilder text = new StringBuilder();
            for (int channel : Band.valueOf(AppState.INSTANCE.getSettings().getBand()).getChannels().getNumbers()) {
                // The range is inclusive: with the pair (1, 14), every 2.4 GHz channel from 1 to
                // 14 gets a line even when no network uses it, so a line can read "Channel 14:"
                // with nothing after the colon.
                if (channel >= pair.first && channel <= pair.second) {
                    text.append("Channel ").append(channel).append(':');
                    for (ScanResult result : results) {
                        if (Band.channelOf(result.frequency) == channel) {
                            text.append(' ').append(result.SSID);
                        }
                    }
                    text.append('\n');
                }
            }
            return text.toString();
        }
    },
    /**
     * Screen constants keep the default getText, because activate starts their activity and
     * returns before anything is drawn.
     */
    CONNECTION(R.id.nav_connection, MainActivity_Connectiion.class),
    WIFI_INFO(R.id.nav_wifi_info, AAAAAAAAAA.class),
    ABOUT(R.id.nav_about, About_chabi.class);

    private final int menuId;
    private final Class<?> screen;

    MenuAction(int menuId, Class<?> screen) {
        this.menuId = menuId;
        this.screen = screen;
    }

    /**
     * Scans the constants in order; an id that no constant carries throws
     * IllegalArgumentException.
     */
    public static MenuAction find(int menuId) {
        for (MenuAction action : values()) {
            if (action.menuId == menuId) {
                return action;
            }
        }
        throw new IllegalArgumentException("No menu action for " + menuId);
    }

    String getText(List<ScanResult> results) {
        return "";
    }

    public int getMenuId() {
        return this.menuId;
    }

    public boolean isBandSwitchable() {
        return this == CHANNELS;
    }

    public void activate(MainActivity_Analyzer activity, MenuItem item) {
        if (this.screen != null) {
            activity.startActivity(new Intent(activity, this.screen));
            return;
        }
        // The current action is set before update, so a later refresh from the scanner redraws
        // this page.
        activity.getNavigator().setCurrentAction(this);
        item.setChecked(true);
        activity.setTitle(item.getTitle());
        update(activity);
    }

    public void update(MainActivity_Analyzer activity) {
        ((TextView) activity.findViewById(R.id.content)).setText(getText(AppState.INSTANCE.getScanner().getResults()));
        String band = AppState.INSTANCE.getSettings().getBand();
        // Other pages clear the subtitle by passing null.
        activity.getSupportActionBar().setSubtitle(isBandSwitchable() ? Band.valueOf(band).getLabel() : null);
    }
}
