/*
 * Robolectric tests of the swipe history list. open saves two results straight into user_record,
 * reaches RecyclerViewExample through the home screen's button, and pauses the choreographer.
 * touch feeds a down, five moves and an up through the list, and idle advances the main looper 20
 * ms at a time so posted settle frames run between events. The tests cover single-open rows, tap,
 * delete, drag clamping, listener counts after rebinding and divider placement.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.ScoreDatabaseHelper;
import elmevan.apps.typingspeed.R;
import elmevan.apps.typingspeed.activity.HomeActivity;
import elmevan.apps.typingspeed.activity.RecyclerViewExample;
import elmevan.apps.typingspeed.activity.ResultActivity;
import elmevan.apps.typingspeed.adapter.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class SwipeHistoryTest {
    RecyclerView list;

    /** Saves Ann (wpm 31) and Bob (wpm 32) and opens the swipe list from the home screen. */
    void open() {
        ScoreDatabaseHelper db = new ScoreDatabaseHelper(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Ann", "Bob"}) {
            ContentValues v = new ContentValues();
            // Only U_NAME and WPM are set; the other columns are left to the table's defaults.
            v.put("U_NAME", name);
            v.put("WPM", name.equals("Ann") ? "31" : "32");
            db.getWritableDatabase().insert("user_record", null, v);
        }
        db.close();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnSwipeHistory).performClick();
        // The started intent is read from the home shadow and built by hand, since Robolectric
        // does not launch it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        list = Robolectric.buildActivity(RecyclerViewExample.class, intent).setup().get().findViewById(R.id.mRVHistory);
        // frames now wait for the clock, so an animation can be seen halfway
        ShadowChoreographer.setPaused(true);
    }

    SwipeLayout row(int n) {
        return (SwipeLayout) list.getChildAt(n);
    }

    /** A finger down at (x, y) on the list, moving to toX in 5 steps of 20 ms, lifted, then 300 ms. */
    void touch(int x, int y, int toX) {
        long t = SystemClock.uptimeMillis();
        for (int n = 0; n <= 6; n++) {
            int action = n == 0 ? MotionEvent.ACTION_DOWN : n == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Move n of 5 lies n fifths of the way: from x 300 to 100 the moves are at 260, 220,
            // 180, 140 and 100, and the up (n 6) stays at toX. Event times step 20 ms in line with
            // the looper.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * n, action, x + (toX - x) * Math.min(n, 5) / 5, y, 0));
            idle(20);
        }
        idle(300);
    }

    /** Lets ms pass a frame (20 ms) at a time. */
    static void idle(int ms) {
        // Rounds up to whole steps: 300 ms is 15 steps, 30 ms is two steps (40 ms).
        for (int n = 0; n < ms; n += 20) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void swipeOpensOneRowTapShowsResultDeleteRemoves() {
        open();
        SwipeLayout ann = row(0), bob = row(1);
        assertEquals("Bob", text(bob, R.id.username));
        // Dragging 200 px left from x 300 on Bob's row goes past the 160 px drag distance, so the
        // surface ends clamped at Open.
        touch(300, bob.getTop() + 20, 100);
        assertEquals(SwipeLayout.Status.Open, bob.getOpenStatus());
        assertEquals(1.1f, bob.findViewById(R.id.trash).getScaleX(), 0.01f); // Tada halfway
        touch(300, 20, 100);
        // Swiping Ann open closes Bob: after a second only one row stays open.
        idle(1000);
        assertEquals(SwipeLayout.Status.Open, ann.getOpenStatus());
        assertEquals(SwipeLayout.Status.Close, bob.getOpenStatus());

        // Down and up at x 100 with no movement is a tap on Bob's surface, which starts
        // ResultActivity showing Bob's WPM of 32.
        touch(100, bob.getTop() + 20, 100);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("32", text(screen.getWindow().getDecorView(), R.id.txtCWPM));

        ann.findViewById(R.id.delete).performClick();
        // Two seconds of frames pass before the toast and the remaining rows are checked.
        idle(2000);
        assertEquals("Deleted Ann!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getChildCount());
        assertEquals("Bob", text(row(0), R.id.username));
        assertEquals(SwipeLayout.Status.Close, row(0).getOpenStatus());
    }

    @Test
    public void dragEdgesClamp() {
        open();
        SwipeLayout row = row(0);
        View surface = row.getSurfaceView();
        SwipeDragCallback callback = new SwipeDragCallback(row);
        // The bottom view is 160 px wide, and for the default Right edge the surface's left is
        // held between -160 and 0: 30 gives 0, -400 gives -160, -50 stays.
        assertEquals(160, row.dragDistance);
        assertEquals(0, callback.clampViewPositionHorizontal(surface, 30, 30));
        assertEquals(-160, callback.clampViewPositionHorizontal(surface, -400, -400));
        assertEquals(-50, callback.clampViewPositionHorizontal(surface, -50, -50));
        // A horizontal edge allows no vertical move, so top 25 clamps to 0.
        assertEquals(0, callback.clampViewPositionVertical(surface, 25, 25));
        row.currentDragEdge = SwipeLayout.DragEdge.Left; // pulled out from the left, the bottom view stays left of the padding
        row.showMode = SwipeLayout.ShowMode.PullOut;
        assertEquals(-100, callback.clampViewPositionHorizontal(row.getCurrentBottomView(), -100, 60));
    }

    @Test
    public void openRowSurvivesRebindWithOneListenerPair() {
        open();
        // Opened at once with notification, so the row's listeners know it as open before any
        // rebinding.
        row(1).open(false, true);
        for (int n = 0; n < 2; n++) {
            // Two full rebinds, each given a second of frames, so a listener added on each bind
            // would show up twice in the counts below.
            list.getAdapter().notifyDataSetChanged();
            idle(1000);
        }
        // Rows are fetched by adapter position rather than child index, tying each check to Ann's
        // or Bob's data.
        SwipeLayout first = (SwipeLayout) list.findViewHolderForAdapterPosition(0).itemView;
        SwipeLayout second = (SwipeLayout) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(SwipeLayout.Status.Close, first.getOpenStatus());
        assertEquals(SwipeLayout.Status.Open, second.getOpenStatus());
        for (SwipeLayout layout : new SwipeLayout[]{first, second}) {
            int selectListeners = 0, openAnimations = 0;
            for (SwipeLayout.SwipeListener l : layout.swipeListeners) {
                if (l instanceof SwipeSelectionState.SelectSwipeListener) selectListeners++;
                if (l instanceof OpenAnimationListener) openAnimations++;
            }
            assertEquals(1, selectListeners);
            assertEquals(1, openAnimations);
            assertEquals(1, layout.layoutListeners.size());
        }
    }

    @Test
    public void dividerOnlyBetweenRows() {
        open();
        // The first row gets no top decoration and the second a 2 px gap, so the divider lies only
        // between rows.
        assertEquals(0, list.getLayoutManager().getTopDecorationHeight(row(0)));
        assertEquals(2, list.getLayoutManager().getTopDecorationHeight(row(1)));
        assertEquals(row(0).getBottom() + 2, row(1).getTop());
        Drawable divider = ((DividerItemDecoration) list.getItemDecorationAt(0)).drawable;
        // Drawing on a fresh Canvas leaves the shared drawable with the bounds of the last strip
        // drawn.
        list.getItemDecorationAt(0).onDraw(new Canvas(), list, null);
        assertEquals(row(0).getBottom(), divider.getBounds().top); // the strip drawn for the second row
        assertEquals(row(1).getTop(), divider.getBounds().bottom);
    }
}
