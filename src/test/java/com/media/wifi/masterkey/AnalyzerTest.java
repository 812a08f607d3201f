/*
 * Runs the analyzer activity under Robolectric against the fake networks that TestNetworks.give
 * installs. It checks the drawer pages, band switching, pausing and resuming of scans, theme
 * restarts and back handling. Each test sets up a fresh activity, reads the page text through
 * content and chooses drawer items through select.
 */
package com.media.wifi.masterkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

@RunWith(RobolectricTestRunner.class)
public class AnalyzerTest {

    /**
     * Returns the text of the shared content view that MenuAction.update fills.
     */
    private static String content(MainActivity_Analyzer activity) {
        return ((TextView) activity.findViewById(R.id.content)).getText().toString();
    }

    /**
     * Runs the drawer item as if it were tapped, so the activity's own selection handling is
     * exercised.
     */
    private static void select(MainActivity_Analyzer activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * The start page is access points: the title matches, no band subtitle shows, and each network
     * appears as its SSID, two spaces, its level and dBm, like the lines that ACCESS_POINTS
     * builds. The ad view is gone.
     */
    @Test
    public void opensOnTheAccessPointsPageWithEveryNetwork() {
        TestNetworks.give();
        MainActivity_Analyzer activity = Robolectric.setupActivity(MainActivity_Analyzer.class);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Access points", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertNull(toolbar.getSubtitle());
        for (int i = 0; i < TestNetworks.SSIDS.length; i++) {
            assertTrue(content(activity).contains(TestNetworks.SSIDS[i] + "  " + TestNetworks.LEVELS[i] + " dBm  channel "));
        }
        assertTrue(content(activity).contains("Cafe  -70 dBm  channel 36"));
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    /**
     * Picking channels checks that item and fills the page. Each screen item starts its activity
     * without changing the title, and an id that no action knows makes the activity finish and
     * restart itself on a cleared task.
     */
    @Test
    public void drawerOpensEachPageAndScreen() {
        TestNetworks.give();
        MainActivity_Analyzer activity = Robolectric.setupActivity(MainActivity_Analyzer.class);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        select(activity, R.id.nav_channels);
        assertEquals("Channels", activity.getTitle().toString());
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_channels).isChecked());
        assertTrue(content(activity).contains("Channel 6: Home"));
        int[] items = {R.id.nav_connection, R.id.nav_wifi_info, R.id.nav_about};
        Class<?>[] screens = {MainActivity_Connectiion.class, AAAAAAAAAA.class, About_chabi.class};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("Channels", activity.getTitle().toString());
        // 12345 matches no MenuAction; the expected outcome is a finish plus a fresh analyzer
        // whose intent carries FLAG_ACTIVITY_CLEAR_TASK.
        activity.onNavigationItemSelected(new RoboMenuItem(12345));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_Analyzer.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * On the access points page a toolbar tap leaves the band at GHZ2. On the channels page each
     * tap toggles the band, the subtitle and the listed channels.
     */
    @Test
    public void toolbarTapSwitchesTheBandOnTheChannelsPageOnly() {
        TestNetworks.give();
        MainActivity_Analyzer activity = Robolectric.setupActivity(MainActivity_Analyzer.class);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.performClick();
        assertEquals("GHZ2", AppState.INSTANCE.getSettings().getBand());
        assertNull(toolbar.getSubtitle());
        select(activity, R.id.nav_channels);
        assertEquals("2.4 GHz", toolbar.getSubtitle().toString());
        // The 2.4 GHz list runs from Channel 1 to an empty Channel 14 and leaves out the 5 GHz
        // network Cafe.
        assertTrue(content(activity).startsWith("Channel 1: Office\n"));
        assertTrue(content(activity).contains("Channel 6: Home\n") && content(activity).contains("Channel 11: Edge\n"));
        assertTrue(content(activity).endsWith("Channel 14:\n"));
        assertFalse(content(activity).contains("Cafe"));
        toolbar.performClick();
        assertEquals("5 GHz", toolbar.getSubtitle().toString());
        // After switching, the list spans 36 to 165, and the 2.4 GHz network Home drops out.
        assertTrue(content(activity).startsWith("Channel 36: Cafe\n"));
        assertTrue(content(activity).contains("Channel 149: Far\n") && content(activity).endsWith("Channel 165:\n"));
        assertFalse(content(activity).contains("Home"));
        toolbar.performClick();
        assertEquals("2.4 GHz", toolbar.getSubtitle().toString());
    }

    /**
     * Shows that the scan item's title tracks the scanner, and that the activity lifecycle pauses
     * and resumes it.
     */
    @Test
    public void menuAndLifecyclePauseAndResumeScanning() {
        TestNetworks.give();
        ActivityController<MainActivity_Analyzer> controller = Robolectric.buildActivity(MainActivity_Analyzer.class).setup();
        MainActivity_Analyzer activity = controller.get();
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Pause scanning", toolbar.getMenu().findItem(R.id.action_scan).getTitle().toString());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_scan));
        assertFalse(AppState.INSTANCE.getScanner().isRunning());
        assertEquals("Resume scanning", toolbar.getMenu().findItem(R.id.action_scan).getTitle().toString());
        // Empties the fake results while scanning is paused; ten idle seconds run no scan, so the
        // page still lists Home.
        shadowOf(TestNetworks.give()).setScanResults(new java.util.ArrayList<>());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(content(activity).contains("Home"));
        // Resuming scans at once and picks up the empty results, which clears the page.
        shadowOf(activity).clickMenuItem(R.id.action_scan);
        assertTrue(AppState.INSTANCE.getScanner().isRunning());
        assertEquals("", content(activity));
        controller.pause();
        assertFalse(AppState.INSTANCE.getScanner().isRunning());
        // Restores the networks so that the lifecycle resume visibly rescans.
        TestNetworks.give();
        controller.resume();
        assertTrue(AppState.INSTANCE.getScanner().isRunning());
        assertTrue(content(activity).contains("Home"));
    }

    /**
     * Writing DARK into the theme preference makes the running activity finish and restart. The
     * restarted one resolves isLightTheme to 0, a dark theme.
     */
    @Test
    public void themeChangeRestartsInThatTheme() {
        TestNetworks.give();
        MainActivity_Analyzer activity = Robolectric.setupActivity(MainActivity_Analyzer.class);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("theme", "DARK").commit();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity_Analyzer restarted = Robolectric.buildActivity(MainActivity_Analyzer.class, restart).setup().get();
        TypedValue light = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }

    /**
     * Back first closes an open drawer without leaving. From another page it returns to the start
     * page, and only on the start page does it finish the activity.
     */
    @Test
    public void backClosesTheDrawerThenReturnsToTheStartPageThenLeaves() {
        TestNetworks.give();
        MainActivity_Analyzer activity = Robolectric.setupActivity(MainActivity_Analyzer.class);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        drawer.closeDrawer(Gravity.START, false);
        select(activity, R.id.nav_channels);
        activity.onBackPressed();
        assertEquals("Access points", activity.getTitle().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
