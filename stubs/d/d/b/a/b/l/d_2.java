/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package d.d.b.a.b.l;

import android.util.Log;

public class d_2 {
    /** Logs an error of the ads library. */
    public static void k1(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
