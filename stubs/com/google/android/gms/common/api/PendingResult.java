package com.google.android.gms.common.api;

/** Stand-in for a Play services pending result; the result is ready when it is made. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Runs the callback before returning, unlike Play services, which posts it to the main
        // thread.
        callback.onResult(result);
    }
}
