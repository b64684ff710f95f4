/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package com.google.android.gms.ads;

import android.content.Context;

import d.d.b.a.a.c_2;
import d.d.b.a.a.u.k;

/** Loads native ads: each one goes to onLoaded, a failure to listener. */
public class AdLoader {
    public final k.a onLoaded;
    public final c_2 listener;

    public AdLoader(Context context, String adUnitId, k.a onLoaded, c_2 listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void loadAd() {
        listener.t(InterstitialAd.ERROR_CODE_NO_FILL);
    }
}
