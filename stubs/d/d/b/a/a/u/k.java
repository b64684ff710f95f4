/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package d.d.b.a.a.u;

import d.d.b.a.a.r;

/** Native ad: a() its body, b() its call to action, c() its video controller. */
public abstract class k {
    public abstract String a();

    public abstract String b();

    public abstract r c();

    /** Told of each native ad that loads. */
    public interface a {
        void m(k ad);
    }
}
