package com.google.android.gms.location;

/** Stand-in for the Play services location settings request and its builder. */
public class LocationSettingsRequest {

    public static class Builder {

        /**
         * The request is ignored here, unlike Play services.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
