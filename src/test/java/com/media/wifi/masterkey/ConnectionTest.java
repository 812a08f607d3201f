/*
 * Runs the connection activity under Robolectric and checks the network list with its signal icons
 * and joined state, the online toast, and the join dialog for secured and open networks. It also
 * checks the details dialog of the joined network, the Wi-Fi switch and back. Several actions end
 * with the activity finishing and starting itself again after a delay, which assertRestartsAfter
 * checks.
 */
package com.media.wifi.masterkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * Idles to 100 ms short of the delay and expects the activity still running, then idles the
     * last 100 ms and expects it finished with a new instance of the same class started. For 4
     * seconds that is 3900 ms, then 100 ms.
     */
    private static void assertRestartsAfter(MainActivity_Connectiion activity, int seconds) {
        ShadowLooper.idleMainLooper(seconds * 1000 - 100, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity_Connectiion.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the row at the given position using a freshly built row view, and returns the dialog
     * the click opened.
     */
    private static Dialog tap(MainActivity_Connectiion activity, int position) {
        ListView list = activity.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Every network gets a row, and only the joined network at index 1 reads Connected. Icons run
     * from icon5 for the first network down to icon1 for the fifth, in list order.
     */
    @Test
    public void listsTheNetworksWithTheirSignalAndConnection() {
        TestNetworks.give();
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        assertEquals("Wifi is Connected!!!!", ShadowToast.getTextOfLatestToast());
        ListView list = activity.getListView();
        assertEquals(TestNetworks.SSIDS.length, list.getAdapter().getCount());
        int[] icons = {R.drawable.icon5, R.drawable.icon4, R.drawable.icon3, R.drawable.icon2, R.drawable.icon1};
        for (int i = 0; i < TestNetworks.SSIDS.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(TestNetworks.SSIDS[i], ((TextView) row.findViewById(R.id.nameOfWifi)).getText().toString());
            assertEquals(i == 1 ? "Connected" : "available", ((TextView) row.findViewById(R.id.connected)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * With no active network, the toast says not connected, and the joined network is shown as
     * available rather than Connected.
     */
    @Test
    public void offlineToastsAndShowsTheJoinedNetworkAsAvailable() {
        TestNetworks.give();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        assertEquals("Not Connected!!!!", ShadowToast.getTextOfLatestToast());
        ListView list = activity.getListView();
        assertEquals("available", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.connected)).getText().toString());
    }

    /**
     * A secured network asks for a password, and the check box toggles masking. A seven-character
     * password is refused with a toast and no configuration. Eight characters add a quoted SSID
     * and key, enable that network and restart the activity after four seconds.
     */
    @Test
    public void tappingAnotherNetworkJoinsItWithAPassword() {
        WifiManager wifiManager = TestNetworks.give();
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        Dialog dialog = tap(activity, 2);
        assertEquals("Office", ((TextView) dialog.findViewById(R.id.textSSID1)).getText().toString());
        EditText password = (EditText) dialog.findViewById(R.id.textPassword);
        dialog.findViewById(R.id.checkBox1).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        dialog.findViewById(R.id.checkBox1).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.setText("1234567");
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        assertTrue(dialog.isShowing());
        password.setText("12345678");
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        assertEquals("\"Office\"", configurations.get(0).SSID);
        assertEquals("\"12345678\"", configurations.get(0).preSharedKey);
        // The enabled id is the new configuration's own, and the boolean passed with it is true.
        assertEquals(configurations.get(0).networkId, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertTrue(shadowOf(wifiManager).getLastEnabledNetwork().second);
        assertRestartsAfter(activity, 4);
    }

    /**
     * An open network joins on OK with key management NONE and no pre-shared key.
     */
    @Test
    public void tappingAnOpenNetworkJoinsItWithoutAPassword() {
        WifiManager wifiManager = TestNetworks.give();
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        Dialog dialog = tap(activity, 3);
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        WifiConfiguration configuration = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Cafe\"", configuration.SSID);
        assertTrue(configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertNull(configuration.preSharedKey);
    }

    /**
     * Tapping the joined network shows its SSID and BSSID. Cancel closes the dialog with no
     * restart even after five seconds, while disconnect closes it and restarts after one second.
     */
    @Test
    public void tappingTheJoinedNetworkShowsItsDetails() {
        TestNetworks.give();
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        Dialog dialog = tap(activity, 1);
        assertTrue(((TextView) dialog.findViewById(R.id.wifiinfo)).getText().toString().startsWith("SSID: \"Home\"\nBSSID: 00:11:22:33:44:55\n"));
        dialog.findViewById(R.id.cancel1).performClick();
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        dialog = tap(activity, 1);
        dialog.findViewById(R.id.diconnect).performClick();
        assertFalse(dialog.isShowing());
        assertRestartsAfter(activity, 1);
    }

    /**
     * Unchecking the box turns Wi-Fi off and hides the list without a restart. Checking it again
     * turns Wi-Fi on, shows the connection view and restarts after three seconds.
     */
    @Test
    public void wifiBoxSwitchesWifiOffAndOn() {
        WifiManager wifiManager = TestNetworks.give();
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        assertTrue(wifiManager.isWifiEnabled());
        activity.findViewById(R.id.cb).performClick();
        assertFalse(wifiManager.isWifiEnabled());
        assertEquals(View.INVISIBLE, activity.getListView().getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.cb).performClick();
        assertTrue(wifiManager.isWifiEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connection).getVisibility());
        assertRestartsAfter(activity, 3);
    }

    /**
     * The ad view is gone, and back finishes the activity.
     */
    @Test
    public void backLeaves() {
        TestNetworks.give();
        MainActivity_Connectiion activity = Robolectric.setupActivity(MainActivity_Connectiion.class);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
