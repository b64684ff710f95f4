/* Stand-in for Facebook Audience Network (not served by any registry here): no ad service is rebuilt, every load answers "no fill". */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it is given no listener, so its load has no one to answer. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
