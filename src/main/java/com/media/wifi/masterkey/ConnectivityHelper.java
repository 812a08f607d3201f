/*
 * Reports whether an active network is connected, using one helper bound to the application
 * context.
 */
package com.media.wifi.masterkey;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online, one helper for the application. */
public class ConnectivityHelper {
    private static ConnectivityHelper instance;
    private final Context application;

    private ConnectivityHelper(Context application) {
        this.application = application;
    }

    public static synchronized ConnectivityHelper getInstance(Context context) {
        // A new helper is built whenever a different application context arrives, so an old
        // context is never kept.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new ConnectivityHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) this.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
