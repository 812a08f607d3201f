package com.google.android.gms.location;

/** Stand-in for the Play services location request; the stand-in provider uses its interval. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    long interval;

    public void setInterval(long millis) {
        interval = millis;
    }

    /**
     * This and setPriority ignore their argument here, unlike Play services.
     */
    public void setFastestInterval(long millis) {
    }

    public void setPriority(int priority) {
    }
}
