/*
 * Drives a swipe-to-reveal row through ViewDragHelper callbacks. tryCaptureView accepts only the
 * surface or a bottom view, and the clamp methods confine each drag to dragDistance along
 * currentDragEdge. onViewPositionChanged keeps the surface and bottom view moving together and
 * records their bounds, and onViewReleased settles the layout open or closed from the release
 * velocity. Everything it reads, including showMode, currentDragEdge, dragDistance,
 * viewBoundCache, swipeListeners and dragHelper, lives on the SwipeLayout given to the
 * constructor, so those must be set before a drag begins.
 */
package app.history;

import android.graphics.Rect;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import elmevan.apps.typingspeed.adapter.SwipeLayout;

/**
 * Reacts to drags on the SwipeLayout's surface view and bottom views. It keeps their positions
 * within swipeLayout.dragDistance of the padding along the current edge currentDragEdge.
 */
public class SwipeDragCallback extends ViewDragHelper.Callback {
    /**
     * The layout whose views, edge, distance and bound cache every callback reads or writes; fixed
     * at construction.
     */
    public final SwipeLayout swipeLayout;
    /**
     * Set by tryCaptureView() each time it accepts a child: true when the layout's open status was
     * Close at that moment.
     */
    public boolean isClosed = true;

    /**
     * Called by the drag helper after it has moved a captured view; dx and dy are the step just
     * taken. With no surface view, nothing at all happens, including dispatch and caching.
     */
    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        int dLeft,dTop,dRight,dBottom;
        View surfaceView = this.swipeLayout.getSurfaceView();
        if (surfaceView != null) {
            View currentBottomView = this.swipeLayout.getCurrentBottomView();
            // Edges are read before any adjustment below, so the dispatch calls at the end receive
            // the surface position as it was on entry.
            dLeft = surfaceView.getLeft();
            dRight = surfaceView.getRight();
            dTop = surfaceView.getTop();
            dBottom = surfaceView.getBottom();
            // The surface was dragged. In PullOut the current bottom view shifts by the same step,
            // only on the edge's axis, so the two stay side by side; other modes leave the bottom
            // view where it is.
            if (view == surfaceView) {
                if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && currentBottomView != null) {
                    SwipeLayout.DragEdge currentDragEdge = swipeLayout.currentDragEdge;
                    if (currentDragEdge == SwipeLayout.DragEdge.Left || currentDragEdge == SwipeLayout.DragEdge.Right) {
                        currentBottomView.offsetLeftAndRight(dx);
                    } else {
                        currentBottomView.offsetTopAndBottom(dy);
                    }
                }
            } else if (this.swipeLayout.getBottomViews().contains(view)) {
                // A bottom view was dragged in PullOut, so the surface follows by the same dx and
                // dy on both axes.
                if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                    surfaceView.offsetLeftAndRight(dx);
                    surfaceView.offsetTopAndBottom(dy);
                } else {
                    // Outside PullOut the bottom view is pinned to a strip dragDistance wide or tall
                    // at the drag edge, on the far side for Right and Bottom. Example: width 1080,
                    // dragDistance 300, Right edge gives bounds 780 to 1080.
                    Rect bounds;
                    SwipeLayout.DragEdge currentDragEdge = swipeLayout.currentDragEdge;
                    int paddingLeft = swipeLayout.getPaddingLeft();
                    int paddingTop = swipeLayout.getPaddingTop();
                    if (currentDragEdge == SwipeLayout.DragEdge.Right) {
                        paddingLeft = swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance;
                    } else if (currentDragEdge == SwipeLayout.DragEdge.Bottom) {
                        paddingTop = swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance;
                    }
                    if (currentDragEdge == SwipeLayout.DragEdge.Left || currentDragEdge == SwipeLayout.DragEdge.Right) {
                        bounds = new Rect(paddingLeft, paddingTop, swipeLayout.dragDistance + paddingLeft, swipeLayout.getMeasuredHeight() + paddingTop);
                    } else {
                        bounds = new Rect(paddingLeft, paddingTop, swipeLayout.getMeasuredWidth() + paddingLeft, swipeLayout.dragDistance + paddingTop);
                    }
                    if (currentBottomView != null) {
                        currentBottomView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    }
                    // The surface takes the bottom view's step but may not cross the padding
                    // toward the closed side: not left of it for Left, not right of it for Right,
                    // and likewise with the top padding for Top and Bottom. Example: Right edge,
                    // padding 0, surface left -200, dx 250 gives 50, which is set back to 0.
                    int left2 = surfaceView.getLeft() + dx;
                    int top2 = surfaceView.getTop() + dy;
                    if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Left && left2 < swipeLayout.getPaddingLeft()) {
                        left2 = this.swipeLayout.getPaddingLeft();
                    } else if (this.swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Right && left2 > this.swipeLayout.getPaddingLeft()) {
                        left2 = this.swipeLayout.getPaddingLeft();
                    } else if (this.swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Top && top2 < this.swipeLayout.getPaddingTop()) {
                        top2 = this.swipeLayout.getPaddingTop();
                    } else if (this.swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Bottom && top2 > this.swipeLayout.getPaddingTop()) {
                        top2 = this.swipeLayout.getPaddingTop();
                    }
                    // The surface keeps the layout's full measured size, laid out from the
                    // adjusted corner.
                    surfaceView.layout(left2, top2, this.swipeLayout.getMeasuredWidth() + left2, this.swipeLayout.getMeasuredHeight() + top2);
                }
            }
            // Reveal listeners get the entry edges, and swipe listeners get the entry left and top
            // plus this step. invalidate then requests a redraw with the new positions.
            this.swipeLayout.dispatchRevealEvent(dLeft, dTop, dRight, dBottom);
            this.swipeLayout.dispatchSwipeEvent(dLeft, dTop, dx, dy);
            this.swipeLayout.invalidate();
            View currentBottomView2 = swipeLayout.getCurrentBottomView();
            // A closed layout drops the bottom view's entry in viewBoundCache and skips recording.
            if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                swipeLayout.viewBoundCache.remove(currentBottomView2);
                return;
            }
            // Otherwise the current bounds of the surface and bottom view are stored in
            // swipeLayout.viewBoundCache, reusing the existing Rect for each view.
            View[] views = new View[]{swipeLayout.getSurfaceView(), currentBottomView2};
            // The surface is written first, then the bottom view. Each Rect is changed field by
            // field rather than replaced, so a Rect fetched earlier from viewBoundCache shows the
            // new values.
            int i = 0;
            while (i < 2) {
                View child = views[i];
                Rect surfaceBound = swipeLayout.viewBoundCache.get(child);
                if (surfaceBound == null) {
                    surfaceBound = new Rect();
                    swipeLayout.viewBoundCache.put(child, surfaceBound);
                }
                surfaceBound.left = child.getLeft();
                surfaceBound.top = child.getTop();
                surfaceBound.right = child.getRight();
                surfaceBound.bottom = child.getBottom();
                i++;
            }
        }
    }

    /**
     * Velocity along the edge's axis must exceed the drag helper's minimum velocity, away from the
     * edge (positive for Left and Top, negative for Right and Bottom), to call open(true, true).
     * Slower releases call close(true, true).
     */
    @Override
    public void onViewReleased(View view, float xvel, float yvel) {
        // A release counts as a fling only when it is strictly faster than the helper's minimum; a
        // velocity exactly at the threshold closes. Example: Right edge, minVelocity 100: xvel
        // -150 opens, xvel -100 closes.
        float minVelocity = swipeLayout.dragHelper.getMinVelocity();
        View surfaceView = swipeLayout.getSurfaceView();
        SwipeLayout.DragEdge currentDragEdge = swipeLayout.currentDragEdge;
        // With no edge or no surface, nothing is opened or closed, but listeners are still told of
        // the release below.
        if (!(currentDragEdge == null || surfaceView == null)) {
            if (currentDragEdge == SwipeLayout.DragEdge.Left) {
                if (xvel > minVelocity) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            } else if (currentDragEdge == SwipeLayout.DragEdge.Right) {
                if (xvel < -minVelocity) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            } else if (currentDragEdge == SwipeLayout.DragEdge.Top) {
                if (yvel > minVelocity) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            } else if (currentDragEdge == SwipeLayout.DragEdge.Bottom) {
                if (yvel < -minVelocity) {
                    swipeLayout.open(true, true);
                } else {
                    swipeLayout.close(true, true);
                }
            }
        }
        // Each listener hears of the release after open or close has already been requested, in
        // list order.
        for (SwipeLayout.SwipeListener listener : this.swipeLayout.swipeListeners) {
            listener.onHandRelease(this.swipeLayout, xvel, yvel);
        }
        this.swipeLayout.invalidate();
    }

    public SwipeDragCallback(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Horizontal limit for the surface: Top and Bottom pin it to the left padding, Left allows
     * padding to padding + dragDistance, and Right padding - dragDistance to padding. Views other
     * than the surface and the current bottom view pass unchanged.
     */
    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        if (view == this.swipeLayout.getSurfaceView()) {
            switch (this.swipeLayout.currentDragEdge) {
                case Top:
                case Bottom:
                    return this.swipeLayout.getPaddingLeft();
                case Left:
                    // Example: padding 16, dragDistance 300: left 5 returns 16, left 400 returns
                    // 316, left 120 is kept.
                    if (left < this.swipeLayout.getPaddingLeft()) {
                        return this.swipeLayout.getPaddingLeft();
                    }
                    if (left > this.swipeLayout.getPaddingLeft() + this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getPaddingLeft() + this.swipeLayout.dragDistance;
                    }
                    return left;
                case Right:
                    // Example: padding 0, dragDistance 300: left 40 returns 0, left -350 returns
                    // -300.
                    if (left > this.swipeLayout.getPaddingLeft()) {
                        return this.swipeLayout.getPaddingLeft();
                    }
                    if (left < this.swipeLayout.getPaddingLeft() - this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getPaddingLeft() - this.swipeLayout.dragDistance;
                    }
                    return left;
                default:
                    return left;
            }
        } else if (this.swipeLayout.getCurrentBottomView() != view) {
            return left;
        } else {
            // This is the current bottom view. It is pinned to the left padding for Top and
            // Bottom. For Left in PullOut, its left edge is held at or left of the left padding.
            // Outside PullOut, Left and Right leave it unclamped here.
            switch (this.swipeLayout.currentDragEdge) {
                case Top:
                case Bottom:
                    return this.swipeLayout.getPaddingLeft();
                case Left:
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && left > swipeLayout.getPaddingLeft()) {
                        return this.swipeLayout.getPaddingLeft();
                    }
                    return left;
                case Right:
                    // In PullOut the bottom view keeps left at least width - dragDistance; with
                    // width 1080 and dragDistance 300 that is 780.
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && left < swipeLayout.getMeasuredWidth() - this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getMeasuredWidth() - this.swipeLayout.dragDistance;
                    }
                    return left;
                default:
                    return left;
            }
        }
    }

    /**
     * Vertical limit for the surface: Top allows padding to padding + dragDistance, Bottom
     * padding - dragDistance to padding, and Left and Right pin it to the top padding.
     */
    @Override
    public int clampViewPositionVertical(View view, int top, int dy) {
        if (view == this.swipeLayout.getSurfaceView()) {
            switch (this.swipeLayout.currentDragEdge) {
                case Top:
                    if (top < this.swipeLayout.getPaddingTop()) {
                        return this.swipeLayout.getPaddingTop();
                    }
                    if (top > this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance;
                    }
                    return top;
                case Bottom:
                    // Example: padding 0, dragDistance 300: top -350 returns -300, top 20 returns
                    // 0, top -120 is kept.
                    if (top < this.swipeLayout.getPaddingTop() - this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getPaddingTop() - this.swipeLayout.dragDistance;
                    }
                    if (top > this.swipeLayout.getPaddingTop()) {
                        return this.swipeLayout.getPaddingTop();
                    }
                    return top;
                case Left:
                case Right:
                    return this.swipeLayout.getPaddingTop();
                default:
                    return top;
            }
        } else {
            // Any view other than the surface comes here. Outside PullOut, Top and Bottom judge
            // the limit from the surface's top moved by dy rather than from the proposed top,
            // which matches how onViewPositionChanged moves the surface by that same step in those
            // modes. A missing surface counts as top 0.
            View surfaceView = this.swipeLayout.getSurfaceView();
            int surfaceTop;
            if (surfaceView == null) {
                surfaceTop = 0;
            } else {
                surfaceTop = surfaceView.getTop();
            }
            switch (this.swipeLayout.currentDragEdge) {
                case Bottom:
                    if (swipeLayout.showMode != SwipeLayout.ShowMode.PullOut) {
                        // Bottom outside PullOut: the projected surface top must stay between
                        // padding - dragDistance and padding. While it does, the view's own
                        // proposed top is returned. Example: padding 0, dragDistance 300, surface
                        // top -280, dy -40 projects to -320, so -300 is returned.
                        int newTop = surfaceTop + dy;
                        if (newTop >= this.swipeLayout.getPaddingTop()) {
                            return this.swipeLayout.getPaddingTop();
                        }
                        if (newTop <= this.swipeLayout.getPaddingTop() - this.swipeLayout.dragDistance) {
                            return this.swipeLayout.getPaddingTop() - this.swipeLayout.dragDistance;
                        }
                        return top;
                    } else if (top < swipeLayout.getMeasuredHeight() - this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getMeasuredHeight() - this.swipeLayout.dragDistance;
                    } else {
                        return top;
                    }
                case Top:
                    if (swipeLayout.showMode != SwipeLayout.ShowMode.PullOut) {
                        // Top outside PullOut: the same projection is held between padding and
                        // padding + dragDistance, and the proposed top passes through when it
                        // fits.
                        int newBottom = surfaceTop + dy;
                        if (newBottom < this.swipeLayout.getPaddingTop()) {
                            return this.swipeLayout.getPaddingTop();
                        }
                        if (newBottom > this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance) {
                            return this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance;
                        }
                        return top;
                    } else if (top > swipeLayout.getPaddingTop()) {
                        return this.swipeLayout.getPaddingTop();
                    } else {
                        return top;
                    }
                case Left:
                case Right:
                    return this.swipeLayout.getPaddingTop();
                default:
                    return top;
            }
        }
    }

    /**
     * Both ranges are swipeLayout.dragDistance for every view.
     */
    @Override
    public int getViewHorizontalDragRange(View view) {
        return this.swipeLayout.dragDistance;
    }

    @Override
    public int getViewVerticalDragRange(View view) {
        return this.swipeLayout.dragDistance;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Any other child returns false. The drag helper then leaves it alone, and isClosed keeps
        // its previous value.
        boolean result = child == this.swipeLayout.getSurfaceView() || this.swipeLayout.getBottomViews().contains(child);
        if (result) {
            this.isClosed = this.swipeLayout.getOpenStatus() == SwipeLayout.Status.Close;
        }
        return result;
    }
}
