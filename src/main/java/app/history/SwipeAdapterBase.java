/*
 * Gives each swipe adapter instance its own SwipeSelectionState, created with the adapter as
 * owner.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ListOwner {
    public SwipeSelectionState swipeHelper = new SwipeSelectionState(this);
}
