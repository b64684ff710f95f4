/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
