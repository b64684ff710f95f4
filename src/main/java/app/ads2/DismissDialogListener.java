/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button was pressed.
 */
package app.ads2;

import android.content.DialogInterface;

import elmevan.apps.typingspeed.activity.HistoryActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(HistoryActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        dialogInterface.dismiss();
    }


}
