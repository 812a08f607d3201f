/*
 * Runs a repeating scan on the main thread: resume scans at once and then reschedules itself every
 * five seconds until pause removes the pending run. Each scan stores the WifiManager's current
 * results and then notifies every registered listener in the order they registered.
 */
package com.media.wifi.masterkey.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Scans for access points every few seconds while resumed and hands the results to its listeners. */
public class Scanner implements Runnable {
    private static final long INTERVAL = 5000L;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps insertion order, and a listener added twice is notified only once.
     */
    private final Set<StateListener> listeners = new LinkedHashSet<>();
    private List<ScanResult> results = new ArrayList<>();
    private boolean running;

    public Scanner(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public void register(StateListener listener) {
        this.listeners.add(listener);
    }

    public void unregister(StateListener listener) {
        this.listeners.remove(listener);
    }

    public void update() {
        this.wifiManager.startScan();
        this.results = this.wifiManager.getScanResults();
        for (StateListener listener : this.listeners) {
            listener.update();
        }
    }

    public List<ScanResult> getResults() {
        return this.results;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void pause() {
        this.running = false;
        this.handler.removeCallbacks(this);
    }

    public void resume() {
        this.running = true;
        // Dropping any pending run first keeps a single chain of delayed scans when resume is
        // called while scanning already runs.
        this.handler.removeCallbacks(this);
        run();
    }

    public void run() {
        update();
        // Each run posts the next one 5000 ms later.
        this.handler.postDelayed(this, INTERVAL);
    }
}
