/*
 * Overrides five callbacks of the c_2 base class: t writes its int argument into an error-level
 * log line tagged "TAG Admob", C logs a fixed line, and z, D and r do nothing.
 */
package app.ads2;

import android.util.Log;

import elmevan.apps.typingspeed.activity.HomeActivity;

public class HomeAdmobListener extends d.d.b.a.a.c_2 {

    public HomeAdmobListener(HomeActivity activity) {
    }

    @Override
    public void t(int errorCode) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void z() {
    }

    @Override
    public void C() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void D() {
    }

    @Override
    public void r() {
    }
}
