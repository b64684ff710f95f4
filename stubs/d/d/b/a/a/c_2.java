/* Stand-in for AdMob (Google Mobile Ads, not served by any registry here), under the names the app calls: no ad service is rebuilt, every load answers "no fill". */
package d.d.b.a.a;

/** Ad listener: t is told a load's failure with its error code, C a load. */
public abstract class c_2 {
    public void t(int errorCode) {
    }

    public void z() {
    }

    public void C() {
    }

    public void D() {
    }

    public void r() {
    }
}
