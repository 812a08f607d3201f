package com.media.wifi.masterkey;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

public class About_chabi extends android.support.v7.app.f {

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_chabi);
        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.a(new com.google.android.gms.ads.c_2.a().a());
        adView.setAdListener(new com.google.android.gms.ads.a_2() {
            public void a() {
                adView.setVisibility(0);
            }
        });
    }
}
