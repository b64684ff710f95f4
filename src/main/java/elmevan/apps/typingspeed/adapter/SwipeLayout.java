package elmevan.apps.typingspeed.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.history.SwipeDragCallback;

/**
 * A row whose surface view (last child) slides dragDistance pixels along currentDragEdge to show
 * the bottom view (first child). The ViewDragHelper dragHelper, driven by SwipeDragCallback, moves
 * the views.
 */
public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Right, Top, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface LayoutListener {
        void onLayout(SwipeLayout layout);
    }

    public interface DoubleClickListener {
    }

    public ShowMode showMode = ShowMode.PullOut;
    public DragEdge currentDragEdge = DragEdge.Right;
    public int dragDistance;
    public ViewDragHelper dragHelper;
    public Map<View, Rect> viewBoundCache = new HashMap<>();
    public List<SwipeListener> swipeListeners = new ArrayList<>();
    public List<LayoutListener> layoutListeners;
    public DoubleClickListener doubleClickListener;
    /**
     * Carries a slide on a frame at a time. Posted, not run from computeScroll: that is called only
     * when the view draws, which Robolectric never does.
     */
    public Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) {
                postOnAnimation(this);
            }
        }
    };
    /** The open status swipeListeners were last told of. */
    public Status lastStatus = Status.Close;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public List<View> getBottomViews() {
        List<View> views = new ArrayList<>();
        for (int n = 0; n < getChildCount() - 1; n++) views.add(getChildAt(n));
        return views;
    }

    /** Close at the padding, Open dragDistance pixels from it along the drag edge, Middle between. */
    public Status getOpenStatus() {
        View surface = getSurfaceView();
        boolean horizontal = currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right;
        int offset = horizontal ? surface.getLeft() - getPaddingLeft() : surface.getTop() - getPaddingTop();
        return offset == 0 ? Status.Close : Math.abs(offset) == dragDistance ? Status.Open : Status.Middle;
    }

    /** Told the surface's edges before a move; this app has no reveal listeners to tell. */
    public void dispatchRevealEvent(int left, int top, int right, int bottom) {
    }

    /** Tells swipeListeners where the surface now stands, and when it leaves or reaches Open or Close. */
    public void dispatchSwipeEvent(int left, int top, int dx, int dy) {
        Status status = getOpenStatus();
        View surface = getSurfaceView();
        for (SwipeListener listener : swipeListeners) {
            if (lastStatus == Status.Close && status != Status.Close) listener.onStartOpen(this);
            if (lastStatus == Status.Open && status != Status.Open) listener.onStartClose(this);
            listener.onUpdate(this, surface.getLeft() - getPaddingLeft(), surface.getTop() - getPaddingTop());
            if (lastStatus != Status.Open && status == Status.Open) listener.onOpen(this);
            if (lastStatus != Status.Close && status == Status.Close) listener.onClose(this);
        }
        lastStatus = status;
    }

    public void open(boolean smooth, boolean notify) {
        move(surfaceBounds(true), smooth, notify);
    }

    public void close(boolean smooth, boolean notify) {
        move(surfaceBounds(false), smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    /** Slides the surface to bounds (settle carries it on), or lays both views out there at once. */
    public void move(Rect bounds, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (smooth) {
            if (dragHelper.smoothSlideViewTo(surface, bounds.left, bounds.top)) {
                postOnAnimation(settle);
            }
        } else {
            int left = surface.getLeft(), top = surface.getTop();
            surface.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            Rect under = bottomBounds(bounds);
            getCurrentBottomView().layout(under.left, under.top, under.right, under.bottom);
            if (notify) {
                dispatchSwipeEvent(left, top, bounds.left - left, bounds.top - top);
            } else {
                lastStatus = getOpenStatus();
            }
        }
        invalidate();
    }

    /** The surface's bounds when closed or open. */
    public Rect surfaceBounds(boolean open) {
        int left = getPaddingLeft(), top = getPaddingTop(), step = open ? dragDistance : 0;
        if (currentDragEdge == DragEdge.Left) left += step;
        else if (currentDragEdge == DragEdge.Right) left -= step;
        else if (currentDragEdge == DragEdge.Top) top += step;
        else top -= step;
        return new Rect(left, top, left + getMeasuredWidth(), top + getMeasuredHeight());
    }

    /** The bottom view's bounds: next to the surface in PullOut, pinned at the drag edge in LayDown. */
    public Rect bottomBounds(Rect surface) {
        boolean horizontal = currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right;
        int left = getPaddingLeft(), top = getPaddingTop();
        if (showMode == ShowMode.PullOut) {
            left = currentDragEdge == DragEdge.Left ? surface.left - dragDistance : currentDragEdge == DragEdge.Right ? surface.right : surface.left;
            top = currentDragEdge == DragEdge.Top ? surface.top - dragDistance : currentDragEdge == DragEdge.Bottom ? surface.bottom : surface.top;
        } else if (currentDragEdge == DragEdge.Right) {
            left = getMeasuredWidth() - dragDistance;
        } else if (currentDragEdge == DragEdge.Bottom) {
            top = getMeasuredHeight() - dragDistance;
        }
        return new Rect(left, top, left + (horizontal ? dragDistance : surface.width()), top + (horizontal ? surface.height() : dragDistance));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View bottomView = getCurrentBottomView();
        dragDistance = currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right ? bottomView.getMeasuredWidth() : bottomView.getMeasuredHeight();
        move(surfaceBounds(getOpenStatus() == Status.Open), false, false);
        if (layoutListeners != null) {
            for (LayoutListener listener : layoutListeners) listener.onLayout(this);
        }
    }

    /** A touch starting on the surface is this layout's (tap or drag); elsewhere only a drag is. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && dragHelper.isViewUnder(getSurfaceView(), (int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_ALL)) {
            // A drag, not a tap: the list may not take the gesture, and the press is cancelled.
            getParent().requestDisallowInterceptTouchEvent(true);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(ev);
        }
        return true;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }
}
