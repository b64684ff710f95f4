/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package d.d.b.a.a;

/** Video controller of a native ad: b is its video, null when the ad has none; c the callback handed in. */
public class r {
    public final Object a = new Object();
    public Object b;
    public a c;

    public void a(a callback) {
        synchronized (a) {
            c = callback;
        }
    }

    /** Video lifecycle callback: a() when the video ends. */
    public abstract static class a {
        public void a() {
        }
    }
}
