package app.history;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import elmevan.apps.typingspeed.activity.ResultActivity;

/**
 * Opens the result screen for the bound position. Only the position and the source are passed,
 * with no scores.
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
        Toast.makeText(this.adapter.context, "item click", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.adapter.context, ResultActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("fromwhere", "history");
        this.adapter.context.startActivity(intent);
    }
}
