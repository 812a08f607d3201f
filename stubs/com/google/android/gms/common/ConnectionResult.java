package com.google.android.gms.common;

/** Stand-in for the Play services connection result; the stand-in client never fails to connect. */
public class ConnectionResult {
}
