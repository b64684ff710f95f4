/*
 * Handles a tap on a history row's delete icon. After a one-second debounce kept in the activity's
 * lastClickTime, it shows a confirmation dialog. The Yes button hands the row's position, captured
 * when the row was bound, to DeleteRecordListener, and the No button goes to
 * DismissDialogListener.
 */
package app.history;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads2.DeleteRecordListener;
import app.ads2.DismissDialogListener;
import elmevan.apps.typingspeed.activity.HistoryActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public DeleteClickListener(HistoryAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Log.println(Log.ASSERT, "ALHistoryData111", this.position + "");
        // The adapter's host must be a HistoryActivity, or this cast throws ClassCastException.
        HistoryActivity activity = (HistoryActivity) this.adapter.host;
        final AlertDialog dialog;

        // ignore clicks within 1 second of the last handled one
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        // Updated only for accepted taps, so dropped taps don't push the window forward.
        activity.lastClickTime = SystemClock.elapsedRealtime();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
            builder.setTitle("Delete Data");
            builder.setMessage("Are you sure you want to delete this record?");
            builder.setPositiveButton("Yes", new DeleteRecordListener(activity, position));
            builder.setNegativeButton("No", new DismissDialogListener(activity));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            dialog = builder.create();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
            builder.setTitle("Delete Data");
            builder.setMessage("Are you sure you want to delete this record?");
            builder.setPositiveButton("Yes", new DeleteRecordListener(activity, position));
            builder.setNegativeButton("No", new DismissDialogListener(activity));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            dialog = builder.create();
        }
        dialog.show();
    }
}
