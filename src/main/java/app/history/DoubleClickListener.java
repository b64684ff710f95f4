/*
 * Holds the SwipeHistoryAdapter for a SwipeLayout's double-click slot and declares no methods of
 * its own.
 */
package app.history;

import elmevan.apps.typingspeed.adapter.SwipeLayout;

public class DoubleClickListener implements SwipeLayout.DoubleClickListener {
    public final SwipeHistoryAdapter adapter;

    public DoubleClickListener(SwipeHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
