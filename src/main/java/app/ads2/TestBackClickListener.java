/*
 * Click handler that passes a tap on its view to TestActivity.onBackPressed, so the view acts like
 * the back action.
 */
package app.ads2;

import android.view.View;

import elmevan.apps.typingspeed.activity.TestActivity;

public class TestBackClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestBackClickListener(TestActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
