/*
 * Shows HistoryRecord entries in swipeable rows whose SwipeLayout reveals a delete button. Each
 * bind sets row-click, delete and double-click handlers, then hooks the layout into the adapter's
 * SwipeSelectionState. The first bind of a layout adds an open animation, a SelectSwipeListener
 * and a PositionSwipeListener, and stores the last two in a SwipeTag under R.id.swipe. Later binds
 * of a recycled layout only update the two listeners' positions.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.HistoryRecord;
import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.adapter.SwipeLayout;

public class SwipeHistoryAdapter extends SwipeAdapterBase {
    public Context context;
    public ArrayList<HistoryRecord> items;

    public static class SwipeViewHolder extends RecyclerView.ViewHolder {
        public Button deleteButton;
        public SwipeLayout swipeLayout;
        public TextView datetimeView;
        public TextView usernameView;

        public SwipeViewHolder(View v) {
            super(v);

            this.swipeLayout = v.findViewById(R.id.swipe);
            this.usernameView = v.findViewById(R.id.username);
            this.datetimeView = v.findViewById(R.id.datetime);
            this.deleteButton = v.findViewById(R.id.delete);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SwipeViewHolder holder = (SwipeViewHolder) viewHolder;

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        // Like the listeners below, it is added once per layout, not again on each rebind.
        if (holder.swipeLayout.getTag(R.id.swipe) == null)
            holder.swipeLayout.swipeListeners.add(new OpenAnimationListener(this));

        holder.swipeLayout.setOnDoubleClickListener(new DoubleClickListener(this));

        // Click and delete listeners are replaced on every bind, so they carry the position now
        // bound.
        holder.swipeLayout.setOnClickListener(new ItemClickListener(this, position));

        holder.deleteButton.setOnClickListener(new DeleteItemListener(this, holder, position));

        holder.usernameView.setText(this.items.get(position).userName);
        holder.datetimeView.setText(this.items.get(position).dateTime);

        SwipeSelectionState state = this.swipeHelper;
        View itemView = holder.itemView;
        // A row layout without an R.id.swipe view fails here with IllegalStateException.
        SwipeLayout swipeLayout = itemView.findViewById(R.id.swipe);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // Listeners are attached once per layout; a recycled layout only gets its position updated
        if (swipeLayout.getTag(R.id.swipe) == null) {
            // Both listeners are inner objects of this adapter's SwipeSelectionState, so they read
            // and write its selection.
            SwipeSelectionState.PositionSwipeListener positionListener = state.new PositionSwipeListener(position);
            SwipeSelectionState.SelectSwipeListener selectListener = state.new SelectSwipeListener(position);
            swipeLayout.swipeListeners.add(selectListener);
            if (swipeLayout.layoutListeners == null) {
                swipeLayout.layoutListeners = new ArrayList<>();
            }
            swipeLayout.layoutListeners.add(positionListener);
            // Setting the tag here is what makes both tag checks skip on later binds; setting it
            // before the earlier check would stop the animation listener from being added.
            swipeLayout.setTag(R.id.swipe, state.new SwipeTag(position, selectListener, positionListener));
            // Every bound layout is tracked, open or not, so closeOthers and DeleteItemListener
            // reach all rows.
            state.openLayouts.add(swipeLayout);
        } else {
            // On a recycled layout the stored listeners are retargeted; a layout first bound at 2
            // and rebound at 7 now reads and records position 7.
            SwipeSelectionState.SwipeTag tag = (SwipeSelectionState.SwipeTag) swipeLayout.getTag(R.id.swipe);
            tag.selectListener.position = position;
            tag.positionListener.position = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's XML layout params apply.
        return new SwipeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
    }

    public SwipeHistoryAdapter(Context context, ArrayList<HistoryRecord> items) {
        this.context = context;
        this.items = items;
    }
}
