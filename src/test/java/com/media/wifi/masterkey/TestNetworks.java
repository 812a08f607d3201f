/*
 * Fills Robolectric's shadow wifi and connectivity services with a fixed scan list, the current
 * connection and an active network, so screens show known values; call give() before starting the
 * activity under test.
 */
package com.media.wifi.masterkey;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Networks on both bands, one in each signal band; "Cafe" is open and the rest take a passphrase.
 * The device is joined to "Home" and online.
 */
final class TestNetworks {
    /**
     * Parallel arrays: index i of each describes one network, so all must keep one length.
     */
    static final String[] SSIDS = {"Edge", "Home", "Office", "Cafe", "Far"};
    static final int[] LEVELS = {-10, -30, -50, -70, -90};
    /**
     * These are 2.4 GHz channels except 5180 and 5745, which are 5 GHz.
     */
    static final int[] FREQUENCIES = {2462, 2437, 2412, 5180, 5745};

    static WifiManager give() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < SSIDS.length; i++) {
            ScanResult result = new ScanResult();
            result.SSID = SSIDS[i];
            result.level = LEVELS[i];
            result.frequency = FREQUENCIES[i];
            // Index 3 is Cafe, the only network without a WPA2 entry in its capabilities.
            result.capabilities = i == 3 ? "[ESS]" : "[WPA2-PSK-CCMP][ESS]";
            results.add(result);
        }
        shadowOf(wifiManager).setScanResults(results);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID and rssi match the Home entry of the scan list.
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setRssi(-30);
        shadowOf(wifiManager).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks wifi as the active, connected network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return wifiManager;
    }
}
