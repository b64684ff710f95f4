/*
 * Runnable that, when run, calls proceedToMain on the SplashScreen it was built with.
 */
package app.ads;

import elmevan.apps.typingspeed.SplashScreen;

public class SplashTask implements Runnable {

    public final SplashScreen screen;

    public SplashTask(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

        screen.proceedToMain();

    }
}
