/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package d.d.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import d.d.b.a.a.r;
import d.d.b.a.a.u.k;

/** A native ad built from its texts and icon (c is null when it has none); the ad service serves none, a test builds one. */
public class a5 extends k {
    public final Source a;
    public final Icon c;
    public final String body;
    public final String callToAction;
    public final r video = new r();

    public a5(String headline, String body, String callToAction, Drawable icon) {
        this.a = new Source(headline);
        this.c = icon == null ? null : new Icon(icon);
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }

    @Override
    public r c() {
        return video;
    }

    /** The ad's source: a() its headline; destroy() releases it. */
    public static class Source {
        public final String headline;
        public boolean destroyed;

        public Source(String headline) {
            this.headline = headline;
        }

        public String a() throws RemoteException {
            return headline;
        }

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }

    public static class Icon {
        public final Drawable b;

        public Icon(Drawable b) {
            this.b = b;
        }
    }
}
