package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for the Play services location listener; it is Android's own, so LocationManager takes it as is. */
public interface LocationListener extends android.location.LocationListener {
    /**
     * Unlike Play services, whose LocationListener does not extend Android's.
     */
    void onLocationChanged(Location location);
}
