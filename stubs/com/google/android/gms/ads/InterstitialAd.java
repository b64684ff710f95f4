/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package com.google.android.gms.ads;

import android.content.Context;

import d.d.b.a.a.c_2;

public class InterstitialAd {
    /** AdMob's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public c_2 listener;

    public InterstitialAd(Context context, String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.t(ERROR_CODE_NO_FILL);
    }
}
