package com.google.android.gms.ads;

/** Stand-in for the Play services ad listener; a() is told when an ad has loaded. */
public abstract class AdListener {

    public void a() {
    }
}
