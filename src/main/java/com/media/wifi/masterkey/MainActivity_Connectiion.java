/*
 * Lists nearby Wi-Fi networks, marks the one the device is on, and lets the user join a network
 * with a password or drop the current one. onCreate turns Wi-Fi on, starts a scan and a Google API
 * client, and fills the parallel ssidList and networks lists through loadScanResults.
 * ScanResultReceiver refills those lists on each scan broadcast, and WifiListAdapter draws one row
 * per index with a strength icon. Tapping a row opens either an info and disconnect dialog or a
 * password dialog that feeds connectToNetwork. After a connect, disconnect or Wi-Fi toggle the
 * activity starts a fresh copy of itself and finishes, so connectionInfo, which is read only in
 * onCreate, is read again.
 */
package com.media.wifi.masterkey;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a.d;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_Connectiion  extends ListActivity implements OnItemClickListener,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,com.google.android.gms.location.LocationListener {
	/**
	 * Capabilities of the scan result whose SSID matches the current connection. loadScanResults
	 * sets it, and the adapter shows it beside the connected row.
	 */
	String capabilities;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Request code passed to startResolutionForResult and matched again in onActivityResult.
	 */
	private static final int REQUEST_LOCATION=1;
	private com.google.android.gms.ads.a.f interstitialAd;

	 @Override
	    public void onConnectionSuspended(int cause) {

	    }

	 /**
	  * Shows details of the current connection, with a button that disconnects and another that
	  * only closes the dialog. Both buttons start a new scan so the list refreshes through
	  * ScanResultReceiver.
	  */
	 private void showConnectedDialog(String ssid) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.disconnect);
			dialog.setTitle("Wifi Network ");
			TextView ssidText = (TextView) dialog.findViewById(R.id.textSSID1);
			Button okButton = (Button) dialog.findViewById(R.id.cancel1);
			final TextView wifiInfoText=(TextView)dialog.findViewById(R.id.wifiinfo);
			
			
			Button disconnectButton = (Button) dialog.findViewById(R.id.diconnect);
			ssidText.setText(ssid);
			
			WifiManager dialogWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	        WifiInfo wifiInfo = dialogWifiManager.getConnectionInfo();
	        int ipAddress = wifiInfo.getIpAddress();


	   
	        @SuppressLint("DefaultLocale") String ip = String.format("%d.%d.%d.%d",
	                (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
	                (ipAddress >> 24 & 0xff));
	        // calculateSignalLevel with 5 levels returns 0 to 4, so the label reads at most "4 of
	        // 5".
	        wifiInfoText.setText("SSID: " + wifiInfo.getSSID() + "\n" + "BSSID: " + wifiInfo.getBSSID()
	                + "\n" + "IP Address: " + ip + "\n" + "MAC Address: "
	                + wifiInfo.getMacAddress() + "\n" + "LinkSpeed: "
	                + wifiInfo.getLinkSpeed() + "Mbps" + "\n" + "Rssi: " + wifiInfo.getRssi()
	                + "dBm" + "\n" + "Rssi Level: " + WifiManager.calculateSignalLevel(wifiInfo.getRssi(),5) + " of 5");

		
	      
			disconnectButton.setOnClickListener(new OnClickListener() {
				

				@Override
				public void onClick(View v) {
					wifiManager.disconnect();
					dialog.dismiss();
			
					wifiManager.startScan();

					// The restart after 1 s lets the new instance take a fresh connection snapshot
					// in onCreate. The isFinishing check skips it if the activity is already
					// closing.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isFinishing()) return;

							Intent in = new Intent(MainActivity_Connectiion.this,
									MainActivity_Connectiion.class);
							startActivity(in);
							finish();

						}
					}, 1000);

				}
			});
			okButton.setOnClickListener(new OnClickListener() {
				

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					 // Closing the dialog also starts a scan, so the list is redrawn from new
					 // results.
					 wifiManager.startScan(); }
			});
		
			dialog.show();
					
		}
	
	String password;

	/**
	 * ssidList and networks are filled in step by loadScanResults, so index i in both refers to
	 * the same scan result. The adapter relies on this pairing.
	 */
	List<String> ssidList;
	EditText passwordField;

	TextView connectionStatus;
	NetworkInfo networkInfo;

	ListView listView;
	String[] scanStrings;

	ScanResultReceiver scanReceiver;

	WifiManager wifiManager;
	WifiInfo connectionInfo;

	/**
	 * Ordered from weakest to strongest signal. The adapter picks index 0 for -81..-100 dBm up to
	 * index 4 for 0..-20 dBm.
	 */
	int[] iconIds = { R.drawable.icon1, R.drawable.icon2, R.drawable.icon3,R.drawable.icon4, R.drawable.icon5};

	/**
	 * Drops the current network, registers the chosen one and asks the system to join it, then
	 * shows a progress dialog until the activity restarts.
	 */
	private void connectToNetwork(String passwordString, String ssidString) {
		wifiManager.disconnect();
		WifiConfiguration conf = new WifiConfiguration();

		// WifiConfiguration expects SSID and passphrase in double quotes, so Home becomes "Home".
		conf.SSID = String.format("\"%s\"", ssidString);
		// An open network comes with an empty passphrase and is added with no key management.
		if (passwordString.isEmpty()) {
			conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else {
			conf.preSharedKey = String.format("\"%s\"", passwordString);
		}
		// enableNetwork with true selects the network id returned by addNetwork and disables the
		// other saved networks, then reconnect starts the association.
		int networkId=wifiManager.addNetwork(conf);
		wifiManager.enableNetwork(networkId, true);
		wifiManager.reconnect();

		// A second configuration with the same SSID, key and key management is added too. Its
		// allowedKeyManagement is the same BitSet object as conf's, not a copy.
		WifiConfiguration confCopy=new WifiConfiguration();
		confCopy.SSID = conf.SSID;

		confCopy.preSharedKey = conf.preSharedKey;
		confCopy.allowedKeyManagement = conf.allowedKeyManagement;
		wifiManager.addNetwork(confCopy);

		// Kept in a field so the delayed runnable can check and dismiss it.
		progressDialog = ProgressDialog.show(this, "", "Connecting...");

		progressDialog.setCancelable(true);

		// After 4 s the activity restarts so the list shows the new connection state, unless the user
		// has closed it by then. The isShowing check is needed because the dialog is cancelable and
		// may already be gone.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) return;
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();

				}
				finish();
				Intent intent = new Intent(MainActivity_Connectiion.this,
						MainActivity_Connectiion.class);
				startActivity(intent);
				finish();
			}
		}, 4 * 1000);

	}

	private Location lastLocation;
	private GoogleApiClient apiClient;
	private ProgressDialog progressDialog;
	/**
	 * connect returns at once. The result arrives later in onConnected or onConnectionFailed on
	 * this activity, and onConnected starts the permission and location steps.
	 */
	private synchronized void buildApiClient() {
		apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
		apiClient.connect();
		
	}
	private void showConnectDialog(final String ssidString) {
		final Dialog dialog1 = new Dialog(this);
		dialog1.setContentView(R.layout.connect);
		CheckBox cb=(CheckBox) dialog1.findViewById(R.id.checkBox1);
		
		dialog1.setTitle("Wifi Network");
		TextView ssidText = (TextView) dialog1.findViewById(R.id.textSSID1);
		Button cancelButton = (Button) dialog1.findViewById(R.id.cancel);
		Button okButton = (Button) dialog1.findViewById(R.id.okButton);
		passwordField = (EditText) dialog1.findViewById(R.id.textPassword);

		ssidText.setText(ssidString);
		// Computed once, when the dialog opens, from the scan results available at that moment.
		final boolean open = isOpen(ssidString);
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {  
			 @Override  
	     public void onCheckedChanged(CompoundButton buttonView,  
	       boolean isChecked) {  
	    	
	    	 // Checked shows the password as plain text. Unchecked masks it again.
	    	 if(isChecked != true){
	    	 passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}else{
				 passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
	              }});  

		okButton.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				password = passwordField.getText().toString();
			

				// An open network takes no password. A WPA passphrase must be at least 8
				// characters, so shorter input is rejected before the current network is dropped.
				if (!open && password.length() < 8) {
					Toast.makeText(MainActivity_Connectiion.this, "Incorrect Password", Toast.LENGTH_LONG).show();
				} else {

					// For an open network any typed text is discarded, so connectToNetwork takes
					// its empty-passphrase branch.
					password = open ? "" : passwordField.getText().toString();
					connectToNetwork(password, ssidString);
					dialog1.dismiss();

				}
				
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				 // Cancelling starts a scan, as closing the connected dialog does.
				 wifiManager.startScan();
			}
		});
		dialog1.show();

	}

	// A network is open when its scan result names no WEP, WPA or RSN security.
	private boolean isOpen(String ssidString) {
		// The first scan result with this SSID decides. An SSID with no scan result counts as
		// secured, so the dialog then requires an 8-character password.
		for (ScanResult result : wifiManager.getScanResults()) {
			// For example, capabilities "[WPA2-PSK-CCMP][ESS]" match and the network is secured,
			// while "[ESS]" alone counts as open.
			if (result.SSID.equals(ssidString)) return !result.capabilities.matches(".*(WEP|WPA|RSN).*");
		}
		return false;
	}

    @Override
    public void onLocationChanged(Location location) {
		// Only stores the newest fix. Nothing else in this class reads lastLocation.
		lastLocation=location;
		if(lastLocation!=null){
		
		}

    }
    /**
     * Does nothing unless the API client is connected and fine location is granted. Otherwise it
     * reads the last known location, subscribes to updates and checks the device location
     * settings.
     */
    private void startLocationUpdates(){
    	if (apiClient!=null&&apiClient.isConnected()&&ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED) {
			lastLocation=LocationServices.FusedLocationApi.getLastLocation(apiClient);
			LocationRequest locationRequest=new LocationRequest();
			// Updates are requested every 3000 ms at high accuracy, and at no faster rate.
			locationRequest.setInterval(3000);
			locationRequest.setFastestInterval(3000);
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			LocationSettingsRequest.Builder builder1=new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
			// setAlwaysShow asks for the settings prompt to be shown whenever a resolution is
			// needed.
			builder1.setAlwaysShow(true);
			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
			PendingResult<LocationSettingsResult> result1 = LocationServices.SettingsApi.checkLocationSettings(apiClient,builder1.build());
			result1.setResultCallback(new ResultCallback<LocationSettingsResult>() {
				

				@Override
				public void onResult(LocationSettingsResult locationSettingsResult) {
					final Status status=locationSettingsResult.getStatus();
				// Only two outcomes are handled. Any other status code leaves things as they are.
				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:		
					// The settings prompt's answer returns to onActivityResult with
					// REQUEST_LOCATION. A failure to send the prompt is swallowed.
					try {status.startResolutionForResult(MainActivity_Connectiion.this, REQUEST_LOCATION);} 
					catch (IntentSender.SendIntentException e) {}
					break;
				case LocationSettingsStatusCodes.SUCCESS:
					if (ContextCompat.checkSelfPermission(MainActivity_Connectiion.this,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED) {
						// Location settings are already adequate, so the last known location is
						// read again, provided permission is still granted.
						lastLocation=LocationServices.FusedLocationApi.getLastLocation(apiClient);
					}
					break;
				}	
				}
			});
		}
    }
    
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		// Results with other request codes are ignored.
		switch(requestCode){
		case REQUEST_LOCATION:
			switch(resultCode){
			case Activity.RESULT_OK:
				startLocationUpdates();
				break;
			case Activity.RESULT_CANCELED:
				// Declining the location settings prompt closes this screen.
				finish();
				break;
			}
			break;
		}
	}
    /**
     * Runs from onConnected. If permission is missing it asks the system; if it is already granted
     * it starts location updates at once.
     */
    private void  requestLocationPermission(){
		int permissionCheck=ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		List<String> permissionNeeded=new ArrayList<String>();
		if ( permissionCheck!=PackageManager.PERMISSION_GRANTED) {
			permissionNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
			if (!permissionNeeded.isEmpty()) {
			// Request code 2 is not checked by onRequestPermissionsResult, which looks at the
			// permission itself instead.
			ActivityCompat.requestPermissions(this, permissionNeeded.toArray(new String[permissionNeeded.size()]),2);
		}
		}
		else{
			startLocationUpdates();
		}
		
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions [],int[] grantResults){
	// Reads the current permission state rather than grantResults, so any permission callback
	// starts updates once fine location is granted.
	if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED ) {
		startLocationUpdates();
	}
		}
	int signalLevel;
	 List<WifiNetwork> networks;
    /**
     * Appends one SSID and one WifiNetwork per cached scan result. Callers must clear both lists
     * first, or entries repeat. It also records the capabilities of the connected network.
     */
    public void loadScanResults(Context context) {
    
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
        String currentSSID;
        // getSSID usually wraps the name in quotes, which is why the loop below adds quotes before
        // comparing.
        if (currentWifiInfo == null || currentWifiInfo.getSSID().equals(""))
            currentSSID = null;
        else
            currentSSID = currentWifiInfo.getSSID();

        List<ScanResult> results = wifiManager.getScanResults();

        for (ScanResult result : results) {
            ssidList.add(result.SSID);
           
                signalLevel=result.level;
              
             
            
            // For example, a result SSID of Home becomes "\"Home\"" and matches a current SSID of
            // "\"HOME\"", because the comparison ignores case.
            if (("\"" + result.SSID + "\"").equalsIgnoreCase(currentSSID)) capabilities=result.capabilities;
            
            	 // Only the signal level is stored. The row's name comes from ssidList at the same
            	 // index.
            	 WifiNetwork wifiNetwork = new WifiNetwork();
                 wifiNetwork.setSignalLevel(signalLevel);
                

                 networks.add(wifiNetwork);
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
		requestLocationPermission();
    }
    /**
     * Draws each row from the parallel lists: the SSID text, a Connected or available label, and a
     * strength icon.
     */
    class WifiListAdapter extends ArrayAdapter<String> {

        Context context;

        List<String> ssids, ssidCopy;

        int[] iconIds;


        List<WifiNetwork> networkList;

        public WifiListAdapter(Context context, List<String> ssids,
                               int[] iconIds, List<WifiNetwork> wifiNetworkList) {
            super(
                    context,
                    R.layout.single_row, R.id.nameOfWifi, ssids);

            this.context = context;
            this.ssids = ssids;
            this.ssidCopy = ssids;

            this.iconIds = iconIds;

            this.networkList = wifiNetworkList;
        }
        @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row; convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View singleRow = inflater.inflate(R.layout.single_row, parent,false);

            TextView nameOfWifi = (TextView) singleRow
                    .findViewById(R.id.nameOfWifi);

            ImageView strengthIcon = (ImageView) singleRow
                    .findViewById(R.id.imageView1);

            nameOfWifi.setText(ssids.get(position));

			TextView connectionText = (TextView) singleRow.findViewById(R.id.connected);
			TextView capabilitiesText=(TextView)singleRow.findViewById(R.id.connectedqq);

            // connectionInfo is the snapshot from onCreate. It is refreshed only when the activity
            // restarts after a connection change.
            String currentSsid = connectionInfo.getSSID();

            
            if (currentSsid.equalsIgnoreCase("\"" + ssidList.get(position) + "\"")) {
				 // A matching SSID shows "Connected" and its capabilities only while
				 // ConnectivityHelper's isOnline returns true; otherwise the row reads
				 // "available".
				 if (ConnectivityHelper.getInstance(MainActivity_Connectiion.this).isOnline()) {
						connectionText.setText("Connected");
						capabilitiesText.setText(capabilities);
					
					}else{
						connectionText.setText("available");	

					}
				} else {
					connectionText.setText("available");
				}
                    
                 // Levels are in dBm. For example, -55 falls in -41..-60 and gets iconIds[2].
                 int signalLevel=networkList.get(position).getSignalLevel();

           

                // A level above 0 or below -100 matches no branch, so the row keeps the icon from
                // its layout.
                if (signalLevel <= 0 && signalLevel >= -20) {

                    strengthIcon.setImageResource(iconIds[4]);
                    
                   
                }

                else if (signalLevel <= -21 && signalLevel >= -40) {

                    strengthIcon.setImageResource(iconIds[3]);
                   
                } else if (signalLevel <= -41 && signalLevel >= -60) {

                    strengthIcon.setImageResource(iconIds[2]);
                 
                } else if (signalLevel <= -61 && signalLevel >= -80) {
                    strengthIcon.setImageResource(iconIds[1]);
                }

                else if (signalLevel <= -81 && signalLevel >= -100) {
                    strengthIcon.setImageResource(iconIds[0]);

                 
                }

          
            return singleRow;

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Runs on the main thread, so it cannot fire before onCreate has created ssidList and
     * networks, even though it is registered earlier.
     */
    class ScanResultReceiver extends BroadcastReceiver {
        @Override
        @SuppressLint("UseValueOf")
        public void onReceive(Context c, Intent intent) {
            List<ScanResult> results = wifiManager.getScanResults();
            scanStrings = new String[results.size()];
            for (int i = 0; i < results.size(); i++) {
                // Summary information for reach AP
                scanStrings[i] = results.get(i).toString();
            }
            String[] aps = new String[results.size()];
            int j = 0;


            for (String s : scanStrings) {
                aps[j++] = s.split(",")[0].substring(5).trim();
            }
            // Both lists are cleared together before reloading, which keeps their indexes paired
            // and stops duplicates.
            ssidList.clear();
            networks.clear();
            // The adapter holds these same list objects, so notifying it is enough to redraw with
            // the new contents.
            loadScanResults(c);
            ((WifiListAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onBackPressed() {
    // The ad object's b() runs only when its a() returns true; the normal back handling follows in
    // every case.
    if(interstitialAd.a()){
    	interstitialAd.b();}
		
		super.onBackPressed();	
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifiecheck);
        // Runs first so interstitialAd is set before onBackPressed can read it.
        loadInterstitialAd();


        prefs = getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);

        // apply is called on an editor with no changes, so nothing is written yet.
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);

        // Wi-Fi is switched on every time the screen opens, before any scan.
        wifiManager.setWifiEnabled(true);
        final CheckBox cb=(CheckBox)findViewById(R.id.cb);

        connectionStatus = (TextView) findViewById(R.id.connection);

        if(ConnectivityHelper.getInstance(MainActivity_Connectiion.this).isOnline()){
        	Toast.makeText(MainActivity_Connectiion.this, "Wifi is Connected!!!!", Toast.LENGTH_LONG).show();
        	
        }else{
        	Toast.makeText(MainActivity_Connectiion.this, "Not Connected!!!!", Toast.LENGTH_LONG).show();
        }
        listView = getListView();
        // Starts the chain onConnected, then requestLocationPermission, then startLocationUpdates.
        buildApiClient();

      
        // The only read of the connection snapshot that onItemClick and the adapter compare
        // against.
        connectionInfo = wifiManager.getConnectionInfo();

        connectedSsid = connectionInfo.getSSID();
        connectionInfo.getBSSID();
        connectionInfo.getLinkSpeed();

        final AdView adView = (AdView)findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // ScanResultReceiver
        scanReceiver = new ScanResultReceiver();
        // Registered before the lists exist; this is sound because delivery waits until onCreate
        // returns.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        wifiManager.startScan();

        // The data required for Listview

        ssidList = new ArrayList<String>();
        networks = new ArrayList<WifiNetwork>();

        listView.setOnItemClickListener(this);

        // The first fill uses whatever results are already cached. The scan started above
        // refreshes them through the receiver.
        loadScanResults(this);
        WifiListAdapter adapter = new WifiListAdapter(this, ssidList, iconIds,networks);

        listView.setAdapter(adapter);

        // Initially hide connectionStatusText
        connectionStatus.setVisibility(TextView.INVISIBLE);

        // To check if network is available or not

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stored in a field, but no other method reads it.
        networkInfo = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
				// Turning Wi-Fi on hides the list and shows the status text, then restarts the
				// screen after 3 s so a fresh scan and snapshot are used.
				if (isChecked) {
					wifiManager.setWifiEnabled(true);
					listView.setVisibility(View.INVISIBLE);
					connectionStatus.setVisibility(TextView.VISIBLE);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isFinishing()) return;
						
							connectionStatus.setVisibility(TextView.INVISIBLE);
							Intent in = new Intent(MainActivity_Connectiion.this,
									MainActivity_Connectiion.class);
							startActivity(in);
							finish();
							
						}

					}, 3 * 1000);
			
				} else {
					// Turning Wi-Fi off hides the list and leaves it hidden until the screen is
					// reopened.
					listView.setVisibility(View.INVISIBLE);
					wifiManager.setWifiEnabled(false);

				}
			}
		});
        
	}
    // The location updates, the API client and the scan receiver end with this screen, which
    // restarts itself on each connect, disconnect or toggle.
    @Override
    protected void onDestroy() {
        // removeLocationUpdates needs a connected client, so it is skipped when the connection
        // never completed.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        apiClient.disconnect();
        unregisterReceiver(scanReceiver);
        super.onDestroy();
    }

    /**
     * Creates the ad object, sets its unit id from resources and passes it a freshly built
     * request.
     */
    public void loadInterstitialAd() {
    	interstitialAd = new com.google.android.gms.ads.a.f(MainActivity_Connectiion.this);
		interstitialAd.a(this.getResources().getString(R.string.interstial_ad_unit_id));
		interstitialAd.a(new d.a().a());
		
    	
	}
    String connectedSsid;

	/**
	 * Chooses the dialog by comparing the tapped SSID with the connection snapshot from onCreate.
	 */
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        wifiManager.setWifiEnabled(true);
        String currentSsid = connectionInfo.getSSID();
        String clickedSsid = ssidList.get(position);
        // For example, if the device is on Home, getSSID gives "\"Home\"" and tapping Home opens
        // the connected dialog; any other row opens the password dialog.
        if (currentSsid.equalsIgnoreCase("\"" + clickedSsid + "\"")) {

			showConnectedDialog(clickedSsid);

            Toast.makeText(MainActivity_Connectiion.this, "Connected",
                    Toast.LENGTH_SHORT).show();
        } else {
            showConnectDialog(clickedSsid);
            Toast.makeText(MainActivity_Connectiion.this, "Available",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
