/*
 * Subclass of c_2 whose only override, t, has an empty body.
 */
package app.ads2;

import elmevan.apps.typingspeed.activity.HomeActivity;

public class HomeAdmobErrorListener extends d.d.b.a.a.c_2 {
    public HomeAdmobErrorListener(HomeActivity activity) {
    }

    @Override
    public void t(int i) {

    }
}
