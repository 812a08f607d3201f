package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services location settings result. */
public class LocationSettingsResult {
    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
