/*
 * Click handler that passes a tap on its view to MainActivity.onBackPressed, so the view acts like
 * the back action.
 */
package app.ads2;

import android.view.View;

import elmevan.apps.typingspeed.activity.MainActivity;

public class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
