/*
 * Checks the location flow shared by both main activities, running each scenario once per activity
 * class. One test covers the permission request and how long location updates last; the other
 * covers the prompt shown when the GPS provider is off.
 */
package com.media.wifi.masterkey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The location flow of both main activities. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Permission is denied before each setup, undoing the grant from the previous pass. Setup must
     * then request it and register no listener until onRequestPermissionsResult reports it granted
     * with request code 2.
     */
    @Test
    public void askedPermissionStartsUpdatesThatReachTheActivityUntilItIsDestroyed() throws Exception {
        TestNetworks.give();
        // Both activity classes must behave the same way.
        for (Class<? extends Activity> type : new Class[]{MainActivity_Analyzer.class, MainActivity_Connectiion.class}) {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE);
            shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity activity = controller.get();
            assertArrayEquals(new String[]{FINE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, after which exactly one
            // update listener must be registered.
            activity.onRequestPermissionsResult(2, new String[]{FINE}, new int[]{0});
            assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(52.5);
            shadowOf(locationManager()).simulateLocation(location);
            ShadowLooper.idleMainLooper();
            // The simulated fix must land in the private lastLocation field, read here by
            // reflection, and destroy must then remove the listener.
            Field lastLocation = type.getDeclaredField("lastLocation");
            lastLocation.setAccessible(true);
            assertEquals(52.5, ((Location) lastLocation.get(activity)).getLatitude(), 0);
            controller.destroy();
            assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        }
    }

    /**
     * With permission granted but GPS off, setup starts the location source settings for a result
     * with request code 1, and a canceled result makes the activity finish.
     */
    @Test
    public void locationOffAsksForTheSettingsAndDecliningFinishes() {
        TestNetworks.give();
        for (Class<? extends Activity> type : new Class[]{MainActivity_Analyzer.class, MainActivity_Connectiion.class}) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
            shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            Activity activity = Robolectric.setupActivity(type);
            ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
            assertEquals(1, settings.requestCode);
            assertFalse(activity.isFinishing());
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            assertTrue(activity.isFinishing());
        }
    }
}
