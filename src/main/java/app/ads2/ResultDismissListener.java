/*
 * Click handler that closes ResultActivity's userNameDialog by calling dismiss and then cancel,
 * which also fires any cancel listener the dialog has.
 */
package app.ads2;

import android.view.View;

import elmevan.apps.typingspeed.activity.ResultActivity;

public class ResultDismissListener implements View.OnClickListener {

    public final ResultActivity activity;

    public ResultDismissListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.userNameDialog.dismiss();
        activity.userNameDialog.cancel();

    }
}
