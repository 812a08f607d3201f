/*
 * Runs the main analyzer screen. onCreate initialises the shared AppState singleton and settings
 * and sets the theme before inflating views. It then builds the toolbar, drawer and ads, opens the
 * start page through Navigator, registers a StateListener with the scanner and connects a
 * GoogleApiClient. Location work runs from onConnected to checkLocationPermission to
 * startLocationUpdates. Permission and settings-resolution outcomes come back through
 * onRequestPermissionsResult and onActivityResult. A preference change restarts the activity if
 * the theme changed; otherwise it reapplies the band and updates the scanner. Menu, lifecycle and
 * preference callbacks all end by refreshing the navigator's current action.
 */
package com.media.wifi.masterkey;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a.d;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.media.wifi.masterkey.menu.MenuHelper;
import com.media.wifi.masterkey.navigation.MenuAction;
import com.media.wifi.masterkey.navigation.Navigator;
import com.media.wifi.masterkey.settings.AppSettings;
import com.media.wifi.masterkey.wifi.StateListener;
import com.media.wifi.masterkey.wifi.band.Band;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_Analyzer extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, NavigationView.OnNavigationItemSelectedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private StateListener stateListener;
    /**
     * The band last pushed into the configuration; it is null until the first updateBand call.
     */
    private String lastBand;
    private MenuHelper menuHelper;
    private Navigator navigator;
    private com.google.android.gms.ads.a.f interstitialAd;
    private MenuAction startPage;
    private GoogleApiClient apiClient;
    private Location lastLocation;
    /**
     * Created in onCreate from the settings. onSharedPreferenceChanged asks it whether the theme
     * differs, and a difference forces a restart.
     */
    private ThemeTracker themeTracker;

    /**
     * Applies the band setting only when it differs from lastBand. The channel pair is always
     * looked up in Band.GHZ5's channels, keyed by the band string. Because equals(null) is false,
     * the first call always applies.
     */
    private void updateBand(AppState state) {
        String newBand = state.getSettings().getBand();
        if (!newBand.equals(this.lastBand)) {
            state.getConfiguration().setChannelPair(Band.GHZ5.getChannels().getChannelPair(newBand));
            this.lastBand = newBand;
        }

    }

    /**
     * Does nothing unless the client exists, is connected and fine location is granted. Otherwise
     * it seeds lastLocation and requests high-accuracy updates every 3000 ms, delivered to
     * onLocationChanged. It then checks the device location settings and may ask the user to
     * change them.
     */
    private void startLocationUpdates() {
        if (this.apiClient != null && this.apiClient.isConnected() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.lastLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(3000L);
            locationRequest.setFastestInterval(3000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, locationRequest, this);
            LocationServices.SettingsApi.checkLocationSettings(this.apiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        // location settings are satisfied
                        case LocationSettingsStatusCodes.SUCCESS:
                            // The result arrives asynchronously, so the grant is checked again
                            // before getLastLocation is called.
                            if (ContextCompat.checkSelfPermission(MainActivity_Analyzer.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                MainActivity_Analyzer.this.lastLocation = LocationServices.FusedLocationApi.getLastLocation(MainActivity_Analyzer.this.apiClient);
                                return;
                            }
                            return;
                        // resolution required: ask the user to change the settings
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Request code 1 is matched in onActivityResult. OK restarts
                                // location updates; cancel finishes the activity.
                                status.startResolutionForResult(MainActivity_Analyzer.this, 1);
                                return;
                            } catch (IntentSender.SendIntentException e) {
                                // A failed resolution is ignored; the updates requested above stay
                                // registered.
                                return;
                            }
                        default:
                            return;
                    }
                }
            });
        }
    }

    /**
     * Starts updates at once when the permission is already held. Otherwise it requests it with
     * code 2, and onRequestPermissionsResult re-checks the grant.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            return;
        }
        List<String> permissionsNeeded = new ArrayList<>();
        permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 2);
        }
    }

    /**
     * Masks screenLayout down to its size bits and counts LARGE and XLARGE as large. The result
     * goes to AppState.initialize in onCreate.
     */
    private boolean isLargeScreen() {
        // large or xlarge screen size
        int screenSize = getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == android.content.res.Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Finishes this instance and starts a new one in a cleared task. The new onCreate then
     * reapplies the theme from the settings.
     */
    private void restartActivity() {
        finish();
        Intent intent = new Intent(this, MainActivity_Analyzer.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns true only when the drawer was open and is being closed. This lets onBackPressed
     * treat the press as consumed.
     */
    private boolean closeDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            return false;
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void onConnectionSuspended(int cause) {
    }

    /**
     * Only stores the latest fix; nothing else reacts to it here.
     */
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        if (this.lastLocation != null) {
        }
    }

    /**
     * Location work waits for this callback because startLocationUpdates needs a connected client.
     */
    public void onConnected(Bundle connectionHint) {
        checkLocationPermission();
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    void setMenuHelper(MenuHelper helper) {
        this.menuHelper = helper;
    }

    /**
     * Closes the drawer, then activates the MenuAction found by the item id. Any exception
     * restarts the activity instead of propagating, and the item is always reported as handled.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            closeDrawer();
            MenuAction.find(item.getItemId()).activate(this, item);
        } catch (Exception e) {
            restartActivity();
        }
        return true;
    }

    /**
     * Called from onCreate and at the end of every onBackPressed, so each back press leaves a new
     * instance in interstitialAd.
     */
    public void initInterstitialAd() {
        this.interstitialAd = new com.google.android.gms.ads.a.f(this);
        this.interstitialAd.a(getResources().getString(R.string.interstial_ad_unit_id));
        this.interstitialAd.a(new d.a().a());
    }

    /**
     * Lets the current page update itself. It runs after menu, lifecycle and preference events,
     * and needs navigator to be set.
     */
    public void refreshNavigation() {
        this.navigator.getCurrentAction().update(this);
    }

    public Navigator getNavigator() {
        return this.navigator;
    }

    public MenuHelper getMenuHelper() {
        return this.menuHelper;
    }

    /**
     * Handles only request code 1 from the location-settings resolution; other codes and result
     * values are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        startLocationUpdates();
                        return;
                    case RESULT_CANCELED:
                        // Declining the settings change closes the screen.
                        finish();
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * An open drawer consumes the press. Otherwise the activity closes only from the start page;
     * any other page returns to the start page by routing its menu item through
     * onNavigationItemSelected.
     */
    public void onBackPressed() {
        if (!closeDrawer()) {
            if (this.startPage.equals(this.navigator.getCurrentAction())) {
                super.onBackPressed();
            } else {
                this.navigator.setCurrentAction(this.startPage);
                onNavigationItemSelected(this.navigator.getCurrentMenuItem());
            }
        }
        // This runs after every back press, even one that finishes the activity. If a() is true,
        // b() is called, and the field is then always replaced.
        if (this.interstitialAd.a()) {
            this.interstitialAd.b();
        }
        initInterstitialAd();
    }

    /**
     * AppState, settings, theme and band are set up before super.onCreate and setContentView,
     * because the theme must be set before views are inflated.
     */
    protected void onCreate(Bundle savedInstanceState) {
        AppState state = AppState.INSTANCE;
        state.initialize(this, isLargeScreen());
        AppSettings appSettings = state.getSettings();
        appSettings.initialize();
        setTheme(appSettings.getThemeStyle().getResourceId());
        // lastBand is still null here, so the band setting is always applied on creation.
        updateBand(state);
        this.themeTracker = new ThemeTracker(appSettings);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        initInterstitialAd();
        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            public void a() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // From here on, preference changes reach onSharedPreferenceChanged.
        appSettings.registerListener(this);
        // The helper must exist before onCreateOptionsMenu, onResume and onPause use it.
        setMenuHelper(new MenuHelper());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new ToolbarClickListener());
        // use the toolbar as the action bar
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The start page is read once. A later change to the setting affects back navigation only
        // after a restart.
        this.startPage = appSettings.getStartPage();
        this.navigator = new Navigator(this, this.startPage);
        // Opens the start page through the same path as a drawer selection.
        onNavigationItemSelected(this.navigator.getCurrentMenuItem());
        this.stateListener = new StateListener(this);
        // Registered here and unregistered in onDestroy, so the scanner does not keep notifying a
        // destroyed activity.
        state.getScanner().register(this.stateListener);
        this.apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        // Connection finishes asynchronously and continues in onConnected.
        this.apiClient.connect();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the menu through the helper, then refreshes the current page to match.
        this.menuHelper.create(this, menu);
        refreshNavigation();
        return true;
    }

    /**
     * Location updates are removed only while the client is connected, but disconnect is always
     * called.
     */
    protected void onDestroy() {
        AppState.INSTANCE.getScanner().unregister(this.stateListener);
        if (this.apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this);
        }
        this.apiClient.disconnect();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        this.menuHelper.select(item);
        refreshNavigation();
        return true;
    }

    protected void onPause() {
        this.menuHelper.pause();
        refreshNavigation();
        super.onPause();
    }

    /**
     * Ignores the request code and the arrays and re-checks the grant, so any result starts
     * updates once fine location is held.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    protected void onResume() {
        super.onResume();
        this.menuHelper.resume();
        refreshNavigation();
    }

    /**
     * A theme change restarts the activity and skips the rest. Otherwise the band is reapplied
     * before the scanner update, and the current page refreshes last.
     */
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        AppState state = AppState.INSTANCE;
        if (this.themeTracker.hasChanged(state.getSettings())) {
            restartActivity();
            return;
        }
        updateBand(state);
        state.getScanner().update();
        refreshNavigation();
    }

    /**
     * A toolbar tap toggles the band setting only when the current page allows band switching.
     */
    private class ToolbarClickListener implements View.OnClickListener {

        public void onClick(View v) {
            if (MainActivity_Analyzer.this.navigator.getCurrentAction().isBandSwitchable()) {
                AppState.INSTANCE.getSettings().toggleBand();
            }
        }
    }
}
