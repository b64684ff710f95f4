package elmevan.apps.typingspeed.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.history.SwipeDragCallback;

/** SKELETON: to be completed. */
public class SwipeLayout extends FrameLayout {
    public enum d_2 { Left, Right, Top, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum h { Middle, Open, Close }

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

    public ShowMode s = ShowMode.PullOut;
    public d_2 g_3 = d_2.Right;
    public int i;
    public ViewDragHelper k;
    public Map<View, Rect> y = new HashMap<>();
    public List<SwipeListener> swipeListeners = new ArrayList<>();
    public List<LayoutListener> layoutListeners;
    public DoubleClickListener doubleClickListener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        k = ViewDragHelper.create(this, new SwipeDragCallback(this));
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

    public h getOpenStatus() {
        return h.Close;
    }

    public void b(int left, int top, int right, int bottom) {
    }

    public void a(int left, int top, int dx, int dy) {
    }

    public void open(boolean smooth, boolean notify) {
    }

    public void close(boolean smooth, boolean notify) {
    }

    public void close() {
        close(true, true);
    }

    public void setShowMode(ShowMode mode) {
        s = mode;
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }
}
