/*
 * Shows an about screen with a banner ad. onCreate inflates the layout and sends an ad request to
 * the AdView. It then attaches a listener whose a() callback makes the banner visible.
 */
package com.media.wifi.masterkey;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

public class About_chabi extends AppCompatActivity {

    /**
     * Only delegates, so back behaves as the default and closes this screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_chabi);
        final AdView adView = (AdView) findViewById(R.id.adView);
        // The request is built with no extra options.
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            public void a() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }
}
