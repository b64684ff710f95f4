/*
 * Serves row taps for SwipeHistoryAdapter, using the adapter's context both to show a short toast
 * and to launch ResultActivity.
 */
package app.history;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import elmevan.apps.typingspeed.activity.ResultActivity;

/**
 * Opens the result screen for the bound position and copies the adapter's record of it (counts and
 * scores) into extras.
 */
public class ItemClickListener implements View.OnClickListener {
    public final SwipeHistoryAdapter adapter;
    public final int position;

    public ItemClickListener(SwipeHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The toast is shown before the launch.
        Toast.makeText(this.adapter.context, "item click", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.adapter.context, ResultActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("fromwhere", "history");
        // The extra keys match HistoryItemClickListener's, so ResultActivity gets one format from
        // either list; the position must still be in range of items, or get throws
        // IndexOutOfBoundsException.
        intent.putExtra("correctword", this.adapter.items.get(position).correctWords);
        intent.putExtra("wrongword", this.adapter.items.get(position).wrongWords);
        intent.putExtra("accuracy", this.adapter.items.get(position).accuracy);
        intent.putExtra("totalword", this.adapter.items.get(position).totalWords);
        intent.putExtra("wpm", this.adapter.items.get(position).wpm);
        this.adapter.context.startActivity(intent);
    }
}
