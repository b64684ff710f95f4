/*
 * Dialog click handler that deletes one history entry. It removes the user_record row whose ID
 * matches the item at position in the static HistoryActivity.historyItems, removes that item from
 * the list, refreshes the adapter, and switches between the empty-state text and the list. The
 * position fixed at construction must still point to the same item when the button is pressed.
 */
package app.ads2;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import elmevan.apps.typingspeed.activity.HistoryActivity;

public class DeleteRecordListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final int position;

    public DeleteRecordListener(HistoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();

        // Delete the record with the given ID from the database
        String selection = "ID = ?";
        // The ID is bound as a selection argument rather than written into the SQL text. A
        // position out of range throws here, before any row is deleted.
        String[] selectionArgs = {String.valueOf(HistoryActivity.historyItems.get(position).id)};
        db.delete("user_record", selection, selectionArgs);

        // Remove the item from the list
        HistoryActivity.historyItems.remove(position);
        Log.println(Log.ASSERT, "ii", position + "--");
        // Refresh the RecyclerView to reflect the updated data set
        activity.adapter.notifyDataSetChanged();
        if (HistoryActivity.historyItems.size() == 0) {
            activity.noDataText.setVisibility(View.VISIBLE);

            activity.recyclerView.setVisibility(View.GONE);
        } else {
            activity.noDataText.setVisibility(View.GONE);

            activity.recyclerView.setVisibility(View.VISIBLE);
        }


    }
}
