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
    public final SwipeLayout swipeLayout;
    /**
     * Set by tryCaptureView() each time it accepts a child: true when the layout's open status was
     * Close at that moment.
     */
    public boolean isClosed = true;

    /**
     * Moves the partner view along with the dragged one, then records bounds in the layout. Does
     * nothing when there is no surface view.
     */
    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        int dLeft,dTop,dRight,dBottom;
        SwipeLayout.DragEdge dragEdge = SwipeLayout.DragEdge.Left;
        SwipeLayout.DragEdge dragEdge2 = SwipeLayout.DragEdge.Bottom;
        Rect surfaceBound = null;
        SwipeLayout.DragEdge dragEdge3 = SwipeLayout.DragEdge.Right;
        SwipeLayout.ShowMode showMode = SwipeLayout.ShowMode.PullOut;
        View surfaceView = this.swipeLayout.getSurfaceView();
        if (surfaceView != null) {
            View currentBottomView = this.swipeLayout.getCurrentBottomView();
            // Edges are read before any adjustment below, so the dispatch calls at the end receive
            // the surface position as it was on entry.
            dLeft = surfaceView.getLeft();
            dRight = surfaceView.getRight();
            dTop = surfaceView.getTop();
            dBottom = surfaceView.getBottom();
            if (view == surfaceView) {
                SwipeLayout swipeLayout = this.swipeLayout;
                // In PullOut mode the bottom view follows the surface by the same step: dx for
                // Left and Right edges, dy otherwise.
                if (swipeLayout.showMode == showMode && currentBottomView != null) {
                    SwipeLayout.DragEdge currentDragEdge = swipeLayout.currentDragEdge;
                    if (currentDragEdge == dragEdge || currentDragEdge == dragEdge3) {
                        currentBottomView.offsetLeftAndRight(dx);
                    } else {
                        currentBottomView.offsetTopAndBottom(dy);
                    }
                }
            } else if (this.swipeLayout.getBottomViews().contains(view)) {
                SwipeLayout swipeLayout2 = this.swipeLayout;
                if (swipeLayout2.showMode == showMode) {
                    surfaceView.offsetLeftAndRight(dx);
                    surfaceView.offsetTopAndBottom(dy);
                } else {
                    // Outside PullOut the bottom view is pinned to a strip dragDistance wide or tall at the
                    // drag edge, on the far side for Right and Bottom. Example: width 1080, dragDistance 300,
                    // Right edge gives bounds 780 to 1080.
                    Rect bounds;
                    SwipeLayout.DragEdge currentDragEdge2 = swipeLayout2.currentDragEdge;
                    int paddingLeft = swipeLayout2.getPaddingLeft();
                    int paddingTop = swipeLayout2.getPaddingTop();
                    if (currentDragEdge2 == dragEdge3) {
                        paddingLeft = swipeLayout2.getMeasuredWidth() - swipeLayout2.dragDistance;
                    } else if (currentDragEdge2 == dragEdge2) {
                        paddingTop = swipeLayout2.getMeasuredHeight() - swipeLayout2.dragDistance;
                    }
                    if (currentDragEdge2 == dragEdge || currentDragEdge2 == dragEdge3) {
                        bounds = new Rect(paddingLeft, paddingTop, swipeLayout2.dragDistance + paddingLeft, swipeLayout2.getMeasuredHeight() + paddingTop);
                    } else {
                        bounds = new Rect(paddingLeft, paddingTop, swipeLayout2.getMeasuredWidth() + paddingLeft, swipeLayout2.dragDistance + paddingTop);
                    }
                    if (currentBottomView != null) {
                        currentBottomView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    }
                    // The surface moves by the drag step but may not pass the padding: not left of
                    // it for Left, not right of it for Right, and likewise vertically for Top and
                    // Bottom.
                    int left2 = surfaceView.getLeft() + dx;
                    int top2 = surfaceView.getTop() + dy;
                    SwipeLayout swipeLayout3 = this.swipeLayout;
                    if (swipeLayout3.currentDragEdge == dragEdge && left2 < swipeLayout3.getPaddingLeft()) {
                        left2 = this.swipeLayout.getPaddingLeft();
                    } else if (this.swipeLayout.currentDragEdge == dragEdge3 && left2 > this.swipeLayout.getPaddingLeft()) {
                        left2 = this.swipeLayout.getPaddingLeft();
                    } else if (this.swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Top && top2 < this.swipeLayout.getPaddingTop()) {
                        top2 = this.swipeLayout.getPaddingTop();
                    } else if (this.swipeLayout.currentDragEdge == dragEdge2 && top2 > this.swipeLayout.getPaddingTop()) {
                        top2 = this.swipeLayout.getPaddingTop();
                    }
                    surfaceView.layout(left2, top2, this.swipeLayout.getMeasuredWidth() + left2, this.swipeLayout.getMeasuredHeight() + top2);
                }
            }
            this.swipeLayout.dispatchRevealEvent(dLeft, dTop, dRight, dBottom);
            this.swipeLayout.dispatchSwipeEvent(dLeft, dTop, dx, dy);
            this.swipeLayout.invalidate();
            SwipeLayout swipeLayout4 = this.swipeLayout;
            View currentBottomView2 = swipeLayout4.getCurrentBottomView();
            // A closed layout drops the bottom view's entry in viewBoundCache and skips recording.
            if (swipeLayout4.getOpenStatus() == SwipeLayout.Status.Close) {
                swipeLayout4.viewBoundCache.remove(currentBottomView2);
                return;
            }
            // Otherwise the current bounds of the surface and bottom view are stored in
            // swipeLayout.viewBoundCache, reusing the existing Rect for each view.
            View[] views = new View[]{swipeLayout4.getSurfaceView(), currentBottomView2};
            int i2 = 0;
            while (i2 < 2) {
                View child = views[i2];
                surfaceBound = swipeLayout4.viewBoundCache.get(child);
                if (surfaceBound == null) {
                    surfaceBound = new Rect();
                    swipeLayout4.viewBoundCache.put(child, surfaceBound);
                }
                surfaceBound.left = child.getLeft();
                surfaceBound.top = child.getTop();
                surfaceBound.right = child.getRight();
                surfaceBound.bottom = child.getBottom();
                i2++;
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
        SwipeLayout swipeLayout = this.swipeLayout;
        float minVelocity = swipeLayout.dragHelper.getMinVelocity();
        View surfaceView = swipeLayout.getSurfaceView();
        SwipeLayout.DragEdge currentDragEdge = swipeLayout.currentDragEdge;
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
        // Listeners get the velocities even when no edge or surface was available.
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
        SwipeLayout.ShowMode showMode = SwipeLayout.ShowMode.PullOut;
        if (view == this.swipeLayout.getSurfaceView()) {
            switch (this.swipeLayout.currentDragEdge) {
                case Top:
                case Bottom:
                    return this.swipeLayout.getPaddingLeft();
                case Left:
                    int paddingLeft = this.swipeLayout.getPaddingLeft();
                    if (left < paddingLeft) {
                        return this.swipeLayout.getPaddingLeft();
                    }
                    if (left > this.swipeLayout.getPaddingLeft() + this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getPaddingLeft() + this.swipeLayout.dragDistance;
                    }
                    return left;
                case Right:
                    int paddingLeft2 = this.swipeLayout.getPaddingLeft();
                    if (left > paddingLeft2) {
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
            switch (this.swipeLayout.currentDragEdge) {
                case Top:
                case Bottom:
                    return this.swipeLayout.getPaddingLeft();
                case Left:
                    SwipeLayout swipeLayout = this.swipeLayout;
                    if (swipeLayout.showMode == showMode && left > swipeLayout.getPaddingLeft()) {
                        return this.swipeLayout.getPaddingLeft();
                    }
                    return left;
                case Right:
                    SwipeLayout swipeLayout2 = this.swipeLayout;
                    // In PullOut the bottom view keeps left at least width - dragDistance; with
                    // width 1080 and dragDistance 300 that is 780.
                    if (swipeLayout2.showMode == showMode && left < swipeLayout2.getMeasuredWidth() - this.swipeLayout.dragDistance) {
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
        View surfaceView;
        SwipeLayout.ShowMode showMode = SwipeLayout.ShowMode.PullOut;
        if (view == this.swipeLayout.getSurfaceView()) {
            switch (this.swipeLayout.currentDragEdge) {
                case Top:
                    int paddingTop = this.swipeLayout.getPaddingTop();
                    if (top < paddingTop) {
                        return this.swipeLayout.getPaddingTop();
                    }
                    if (top > this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance) {
                        return this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance;
                    }
                    return top;
                case Bottom:
                    int paddingTop2 = this.swipeLayout.getPaddingTop();
                    if (top < paddingTop2 - this.swipeLayout.dragDistance) {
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
            // Every other view is limited by where the surface would land outside PullOut: its top
            // plus dy, or 0 without a surface. In PullOut it is limited by its own top.
            surfaceView = this.swipeLayout.getSurfaceView();
            int surfaceTop;
            if (surfaceView == null) {
                surfaceTop = 0;
            } else {
                surfaceTop = surfaceView.getTop();
            }
            switch (this.swipeLayout.currentDragEdge) {
                case Bottom:
                    SwipeLayout swipeLayout = this.swipeLayout;
                    if (swipeLayout.showMode != showMode) {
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
                    SwipeLayout swipeLayout2 = this.swipeLayout;
                    if (swipeLayout2.showMode != showMode) {
                        int newBottom = surfaceTop + dy;
                        if (newBottom < this.swipeLayout.getPaddingTop()) {
                            return this.swipeLayout.getPaddingTop();
                        }
                        if (newBottom > this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance) {
                            return this.swipeLayout.getPaddingTop() + this.swipeLayout.dragDistance;
                        }
                        return top;
                    } else if (top > swipeLayout2.getPaddingTop()) {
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

    /**
     * Only the surface or a bottom view is accepted, and isClosed is refreshed only on acceptance.
     */
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        boolean result = child == this.swipeLayout.getSurfaceView() || this.swipeLayout.getBottomViews().contains(child);
        if (result) {
            this.isClosed = this.swipeLayout.getOpenStatus() == SwipeLayout.Status.Close;
        }
        return result;
    }
}
