/*
 * Tracks which swipe rows are open for a swipe adapter. In Single mode selectedPosition holds the
 * one open row, or -1 for none; in Multiple mode selectedPositions holds them all.
 * SelectSwipeListener writes that selection as rows open and start closing. PositionSwipeListener
 * reads it on each layout pass to snap a row open or closed, so a recycled row shows the state of
 * its new position. openLayouts holds every layout bound so far, and closeOthers walks it.
 */
package app.history;

import java.util.HashSet;
import java.util.Set;

import app.ads2.TestMode;
import elmevan.apps.typingspeed.adapter.SwipeLayout;

public class SwipeSelectionState {
    public ListOwner owner;
    public Set<SwipeLayout> openLayouts = new HashSet<>();
    /**
     * Used only in Single mode; -1 means no row is open.
     */
    public int selectedPosition = -1;
    public TestMode selectionMode = TestMode.Single;
    public Set<Integer> selectedPositions = new HashSet<>();

    public class PositionSwipeListener implements SwipeLayout.LayoutListener {
        public int position;
        public PositionSwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout swipeLayout) {
            SwipeSelectionState state = SwipeSelectionState.this;
            boolean open;
            if (state.selectionMode == TestMode.Multiple) {
                // A row bound to position 4 snaps open when 4 is in the set and closes otherwise.
                open = state.selectedPositions.contains(position);
            } else {
                open = state.selectedPosition == position;
            }
            if (open) {
                swipeLayout.open(false, false);
            } else {
                swipeLayout.close(false, false);
            }
        }
    }

    public class SelectSwipeListener extends SwipeListenerAdapter {
        public int position;
        public SelectSwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onStartClose(SwipeLayout swipeLayout) {
            SwipeSelectionState state = SwipeSelectionState.this;
            if (state.selectionMode == TestMode.Multiple) {
                // Set.remove takes an Object, so the boxed position is removed by value.
                state.selectedPositions.remove(this.position);
            } else {
                state.selectedPosition = -1;
            }
        }

        // Others close as this row starts to open; on this row's close, they would shut a row just opened.
        @Override
        public void onStartOpen(SwipeLayout swipeLayout) {
            SwipeSelectionState state = SwipeSelectionState.this;
            if (state.selectionMode == TestMode.Single) {
                state.closeOthers(swipeLayout);
            }
        }

        @Override
        public void onOpen(SwipeLayout swipeLayout) {
            SwipeSelectionState state = SwipeSelectionState.this;
            if (state.selectionMode == TestMode.Multiple) {
                state.selectedPositions.add(position);
            } else {
                // Closes the others again at full open; row 5 opening then sets selectedPosition
                // to 5 in place of any earlier row.
                state.closeOthers(swipeLayout);
                SwipeSelectionState.this.selectedPosition = position;
            }
        }
    }

    public SwipeSelectionState(ListOwner owner) {
        this.owner = owner;
    }
    public void closeOthers(SwipeLayout ignore) {
        // Compares by identity, so only the layout passed in is left alone; layouts that are
        // already closed get close() too.
        for (SwipeLayout swipeLayout : this.openLayouts) {
            if (swipeLayout != ignore) {
                swipeLayout.close();
            }
        }
    }

    /**
     * Attached to a layout under R.id.swipe so that a rebind can find and retarget both listeners.
     */
    public class SwipeTag {
        public PositionSwipeListener positionListener;
        public SelectSwipeListener selectListener;

        public SwipeTag(int position, SelectSwipeListener selectSwipeListener, PositionSwipeListener positionSwipeListener) {
            this.selectListener = selectSwipeListener;
            this.positionListener = positionSwipeListener;
        }
    }
}
