package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Play services banner: there is no ad server here, so no ad loads and the listener is never told. */
public class AdView extends View {

    /**
     * In this stub AdView is a plain View, unlike Play services, whose AdView is a ViewGroup.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
