/*
 * Deletes a row from a SwipeHistoryAdapter when its delete button is tapped. It removes the item
 * at the bound position and notifies the RecyclerView, then clears the swipe selection and closes
 * every layout still tracked as open. Last, it shows a toast with the name read from the row's
 * view.
 */
package app.history;

import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

import app.ads2.TestMode;
import elmevan.apps.typingspeed.adapter.SwipeLayout;

public class DeleteItemListener implements View.OnClickListener {
    public final SwipeHistoryAdapter adapter;
    public final SwipeHistoryAdapter.SwipeViewHolder holder;
    public final int position;

    public DeleteItemListener(SwipeHistoryAdapter adapter, SwipeHistoryAdapter.SwipeViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Taken out of openLayouts first so the loop below does not close the row being removed.
        this.adapter.swipeHelper.openLayouts.remove(this.holder.swipeLayout);
        this.adapter.items.remove(this.position);
        this.adapter.notifyItemRangeRemoved(this.position, 1);
        // Rows from the removed position onward are rebound, so their listeners pick up shifted
        // positions; with five items and position 2 removed, this passes start 2 and count 4.
        this.adapter.notifyItemRangeChanged(this.position, this.adapter.items.size());
        SwipeSelectionState swipeSelectionState = this.adapter.swipeHelper;
        if (swipeSelectionState.selectionMode == TestMode.Multiple) {
            swipeSelectionState.selectedPositions.clear();
        } else {
            swipeSelectionState.selectedPosition = -1;
        }
        Iterator<SwipeLayout> it = swipeSelectionState.openLayouts.iterator();
        while (it.hasNext()) {
            it.next().close(true, true);
        }
        Toast.makeText(view.getContext(), "Deleted " + holder.usernameView.getText().toString() + "!", Toast.LENGTH_SHORT).show();
    }
}
