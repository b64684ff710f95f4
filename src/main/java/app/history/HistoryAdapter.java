/*
 * Shows a list of HistoryRecord entries as item_history rows with the user name and date/time.
 * Each bind gives the row a HistoryItemClickListener and the delete icon a DeleteClickListener.
 * Both carry the bound position and reach the HistoryHost through this adapter.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.HistoryRecord;
import elmevan.apps.typingspeed.R;

public class HistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Both listeners cast this to HistoryActivity, so the host passed in must be one.
     */
    public HistoryHost host;

    /**
     * Replaced by the list given to the constructor, which the adapter then reads directly.
     */
    public ArrayList<HistoryRecord> items = new ArrayList<>();
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;

        holder.usernameView.setText(this.items.get(position).userName);
        holder.datetimeView.setText(this.items.get(position).dateTime);
        // click listener
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this, position));

        // delete click listener
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the row root in the XML are not
        // applied.
        return new HistoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_history, null, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteView;
        public TextView datetimeView;
        public TextView usernameView;

        public HistoryViewHolder(View v) {
            super(v);

            this.usernameView = v.findViewById(R.id.username);
            this.datetimeView = v.findViewById(R.id.datetime);
            this.deleteView = v.findViewById(R.id.tv_delete);
            ImageView viewButton = v.findViewById(R.id.tv_view);
        }
    }

    public HistoryAdapter(Context context, ArrayList<HistoryRecord> items, HistoryHost host) {
        this.host = host;
        this.context = context;
        this.items = items;
    }

    /**
     * Declares no methods; callers cast the host to its concrete activity.
     */
    public interface HistoryHost {
    }
}
