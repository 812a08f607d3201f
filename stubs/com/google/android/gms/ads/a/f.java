package com.google.android.gms.ads.a;

import android.content.Context;

/** Stand-in for the Play services interstitial ad: with no ad server, none is ever loaded or shown. */
public class f {

    public f(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d request) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
