/*
 * Subclass of r.a whose single override, a, has an empty body.
 */
package app.ads2;

import elmevan.apps.typingspeed.activity.HomeActivity;

public class HomeMediaCallback extends d.d.b.a.a.r.a {
    public HomeMediaCallback(HomeActivity activity) {
    }

    @Override
    public void a() {

    }


}
