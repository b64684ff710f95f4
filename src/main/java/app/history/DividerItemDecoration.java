/*
 * Draws a drawable as a divider between items of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves a gap before every item except the first, sized to the drawable's
 * intrinsic height for vertical lists or its intrinsic width for horizontal ones. onDraw paints
 * the drawable just before each child and uses the parent's padding for the cross axis. A null
 * drawable turns both off. getOrientation supplies the axis to both methods and rejects any other
 * layout manager.
 */
package app.history;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable drawable;

    public DividerItemDecoration(Drawable divider) {
        this.drawable = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (this.drawable == null) {
            return;
        }
        // Throws IllegalStateException here when the list does not use a LinearLayoutManager.
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();
        Drawable dividerDrawable = this.drawable;
        int dividerSize;
        int left;
        int top;
        int right;
        int bottom;

        // In a vertical list the divider spans the padded width and is the drawable's intrinsic
        // height. Otherwise it spans the padded height and is its intrinsic width.
        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerSize = dividerDrawable.getIntrinsicHeight();
            right = parent.getWidth() - parent.getPaddingRight();
            left = parent.getPaddingLeft();
            // For vertical lists, top and bottom are set per child in the loop; horizontal lists
            // set left and right there instead.
            top = 0;
            bottom = 0;
        } else {
            dividerSize = dividerDrawable.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            left = 0;
            right = 0;
        }

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Ends at the child's top minus its margin, in the space getItemOffsets reserves.
                // Top 200, margin 8 and height 2 give a strip from 190 to 192.
                bottom = childView.getTop() - layoutParams.topMargin;
                top = bottom - dividerSize;
            } else {
                // Ends at the child's left minus its left margin; left 300, margin 4 and width 2
                // give a strip from 294 to 296.
                right = childView.getLeft() - layoutParams.leftMargin;
                left = right - dividerSize;
            }
            this.drawable.setBounds(left, top, right, bottom);
            this.drawable.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Reset first so a recycled Rect carries no stale inset when there is no drawable or the
        // item is first.
        outRect.set(0, 0, 0, 0);
        if (this.drawable != null) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // Uses the layout position, with -1 when no holder is found, so such a view gets no
            // inset.
            int adapterPosition = holder != null ? holder.getLayoutPosition() : -1;
            // No divider before the first item
            if (adapterPosition >= 1) {
                if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                    // A vertical item at position 3 with a drawable 2 px tall gets a top inset of
                    // 2.
                    outRect.top = this.drawable.getIntrinsicHeight();
                } else {
                    outRect.left = this.drawable.getIntrinsicWidth();
                }
            }
        }
    }

    /**
     * Returns the LinearLayoutManager's orientation, VERTICAL or HORIZONTAL.
     */
    public final int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }
}
