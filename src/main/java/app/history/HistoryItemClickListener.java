/*
 * Opens ResultActivity for a tapped history row. It marks the launch as coming from history and
 * passes the position plus that record's word counts, accuracy and wpm as extras.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import elmevan.apps.typingspeed.activity.HistoryActivity;
import elmevan.apps.typingspeed.activity.ResultActivity;

public class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HistoryActivity activity = (HistoryActivity) this.adapter.host;
        Intent intent = new Intent(activity.activity, ResultActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("fromwhere", "history");

        // Read from HistoryActivity's static historyItems, not the adapter's items, so the
        // position must index the same record in both lists.
        intent.putExtra("correctword", HistoryActivity.historyItems.get(position).correctWords);
        intent.putExtra("wrongword", HistoryActivity.historyItems.get(position).wrongWords);
        intent.putExtra("accuracy", HistoryActivity.historyItems.get(position).accuracy);
        intent.putExtra("totalword", HistoryActivity.historyItems.get(position).totalWords);
        intent.putExtra("wpm", HistoryActivity.historyItems.get(position).wpm);

        // Started through the host activity itself, while the intent is built with that activity's
        // activity field as its context.
        activity.startActivity(intent);
    }
}
