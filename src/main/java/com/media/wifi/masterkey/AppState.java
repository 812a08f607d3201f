/*
 * Holds one application-wide set of settings, configuration and Wi-Fi scanner in an enum
 * singleton, so every screen reads the same scanner results and preferences. initialize must run
 * before any getter, because each getter returns null until then.
 */
package com.media.wifi.masterkey;

import android.content.Context;

import com.media.wifi.masterkey.settings.AppSettings;
import com.media.wifi.masterkey.wifi.Scanner;

/** The app's settings, configuration and scanner, made once for the application. */
public enum AppState {
    INSTANCE;

    private Context application;
    private AppSettings settings;
    private Configuration configuration;
    private Scanner scanner;

    public void initialize(Context context, boolean largeScreen) {
        // Rebuilds the four fields only when the application context differs, so a second call
        // from another activity keeps the running scanner and its registered listeners.
        if (this.application != context.getApplicationContext()) {
            this.application = context.getApplicationContext();
            this.settings = new AppSettings(this.application);
            this.configuration = new Configuration(largeScreen);
            this.scanner = new Scanner(this.application);
        }
    }

    public AppSettings getSettings() {
        return this.settings;
    }

    public Configuration getConfiguration() {
        return this.configuration;
    }

    public Scanner getScanner() {
        return this.scanner;
    }
}
