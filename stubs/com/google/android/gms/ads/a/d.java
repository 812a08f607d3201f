package com.google.android.gms.ads.a;

/** Stand-in for the Play services interstitial ad request and its builder. */
public class d {

    public static class a {

        public d a() {
            return new d();
        }
    }
}
