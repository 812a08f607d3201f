/*
 * Robolectric tests that start two activities and check their screens: the wifi info text against
 * the faked network state, and the about text with its ad banner gone.
 */
package com.media.wifi.masterkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void wifiInfoShowsTheLink() {
        // Fakes the wifi and network state first, since the activity reads it while being set up.
        TestNetworks.give();
        AAAAAAAAAA activity = Robolectric.setupActivity(AAAAAAAAAA.class);
        String text = ((TextView) activity.findViewById(R.id.wifiinfo)).getText().toString();
        assertTrue(text.startsWith("SSID: \"Home\"\nBSSID: 00:11:22:33:44:55\nIP Address: "));
        // Only the parts fixed by TestNetworks are checked; the IP address and the rssi level are
        // left open.
        assertTrue(text.contains("\nRssi: -30dBm\nRssi Level: "));
    }

    @Test
    public void aboutShowsItsText() {
        About_chabi activity = Robolectric.setupActivity(About_chabi.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.about), ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}
