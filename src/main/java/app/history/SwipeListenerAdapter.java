/*
 * Implements the SwipeLayout.SwipeListener callbacks shown here as no-ops. OpenAnimationListener
 * and SelectSwipeListener can then override only the events they use: open, start of open and
 * start of close.
 */
package app.history;

import elmevan.apps.typingspeed.adapter.SwipeLayout;

public class SwipeListenerAdapter implements SwipeLayout.SwipeListener {
    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {

    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {

    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {
    }
}
