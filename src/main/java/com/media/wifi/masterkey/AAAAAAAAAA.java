/*
 * Shows details of the current Wi-Fi connection in a text view. On creation it reads the
 * connection info from the system Wi-Fi service, formats the IP address and writes SSID, BSSID,
 * IP, MAC, link speed, RSSI and a signal level as one multi-line string.
 */
package com.media.wifi.masterkey;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

public class AAAAAAAAAA extends AppCompatActivity {
    TextView wifiInfoView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gggggggggggggggggg);
        this.wifiInfoView = (TextView) findViewById(R.id.wifiinfo);
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();

        int ipAddress = info.getIpAddress();
        // The code treats the lowest byte of the int as the first octet, so shifting by 0, 8, 16
        // and 24 and masking with 255 gives dotted order. For example, 0x0100A8C0 becomes
        // 192.168.0.1. The mask also strips sign bits left by the arithmetic shift when the top
        // byte is 128 or more.
        String ip = String.format("%d.%d.%d.%d", ipAddress & 255, (ipAddress >> 8) & 255, (ipAddress >> 16) & 255, (ipAddress >> 24) & 255);

        // The level comes from calculateSignalLevel, which sorts the RSSI in dBm into five
        // buckets.
        String dat = new StringBuilder("SSID: ").append(info.getSSID()).append("\nBSSID: ").append(info.getBSSID()).append("\nIP Address: ").append(ip).append("\nMAC Address: ").append(info.getMacAddress()).append("\nLinkSpeed: ").append(info.getLinkSpeed()).append("Mbps\nRssi: ").append(info.getRssi()).append("dBm\nRssi Level: ").append(WifiManager.calculateSignalLevel(info.getRssi(), 5)).append(" of 5").toString();

        this.wifiInfoView.setText(dat);
    }
}
