/*
 * Tests the result screen and the history list against the score table under Robolectric. result()
 * opens ResultActivity with the extras a finished test sends, and store() writes user_record rows
 * directly. db() and rows() read the same table back, so assertions can cross between what the
 * screens show and what the table holds. The history tests read HistoryActivity's static
 * historyItems list and answer the delete confirmation through ShadowDialog.
 */
package elmevan.apps.typingspeed.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.ScoreDatabaseHelper;
import elmevan.apps.typingspeed.R;

@RunWith(RobolectricTestRunner.class)
public class ResultHistoryTest {

    /**
     * fromwhere is "result", as TypingTestTest sees on the intent a finished test sends.
     */
    static ResultActivity result(int correct, int wrong, int wpm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("correctWord", correct).putExtra("wrongWord", wrong).putExtra("wpm", wpm)
                .putExtra("fromwhere", "result");
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static SQLiteDatabase db() {
        // Each call opens a new helper on the same database file, so reads see what the activities
        // have already written.
        return new ScoreDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static long rows() {
        return android.database.DatabaseUtils.queryNumEntries(db(), "user_record");
    }

    /**
     * Inserts a row matching a result of 7 correct, 2 wrong and 31 wpm; every column goes in as a
     * string, including ACCURACY 77.78, which is 7 of 9 words as a percentage rounded to two
     * places.
     */
    static void store(String name, String date) {
        ContentValues v = new ContentValues();
        v.put("U_NAME", name);
        v.put("TOTAL_WORD", "9");
        v.put("WPM", "31");
        v.put("CORRECT_WORD", "7");
        v.put("WRONG_WORD", "2");
        v.put("ACCURACY", "77.78");
        v.put("CREATEDATE", date);
        db().insert("user_record", null, v);
    }

    @Test
    public void freshResultShowsTheCountsAndSavesUnderAName() {
        ResultActivity result = result(7, 2, 31);
        assertEquals("7", text(result, R.id.txtCorrectWord));
        assertEquals("2", text(result, R.id.txtWrong));
        // Key strokes shows correct plus wrong words: 7 + 2 = 9.
        assertEquals("9", text(result, R.id.txtKeyStrokes));
        assertEquals("31", text(result, R.id.txtCWPM));
        // Accuracy is correct over total words: 7 / 9 * 100 = 77.777..., shown as 77.78%.
        assertEquals("77.78%", text(result, R.id.txtaccuracy));
        assertTrue(((android.view.ViewGroup) result.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        AlertDialog dialog = result.userNameDialog;
        assertTrue(dialog.isShowing());
        // The name dialog is the only dialog shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        EditText name = dialog.findViewById(R.id.filename);
        // A whitespace-only name counts as empty: a toast appears and the dialog stays open.
        name.setText("   ");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("enter user name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        name.setText("Ann");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        Cursor row = db().rawQuery("select U_NAME, TOTAL_WORD, WPM, CORRECT_WORD, WRONG_WORD, ACCURACY, CREATEDATE from user_record", null);
        assertTrue(row.moveToFirst());
        assertEquals("Ann 9 31 7 2 77.78", String.join(" ", row.getString(0), row.getString(1), row.getString(2),
                row.getString(3), row.getString(4), row.getString(5)));
        // Only the yyyy-MM-dd prefix of CREATEDATE is compared, so the time part stored at Submit
        // doesn't matter.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(row.getString(6).startsWith(today));
        // Exactly one row, so one Submit with a valid name inserts once.
        assertEquals(1, row.getCount());
    }

    @Test
    public void noCorrectWordGivesZeroAccuracyAndCancelClosesTheDialog() {
        ResultActivity result = result(0, 3, 5);
        // With zero correct words out of three, accuracy is 0 / 3 = 0, shown as "0.0%".
        assertEquals("0.0%", text(result, R.id.txtaccuracy));
        result.userNameDialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(result.userNameDialog.isShowing());
    }

    @Test
    public void historyListsStoredResultsOnceAndOpensOne() {
        // An empty table shows the no-data text and hides the list.
        HistoryActivity empty = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.noDataText.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        store("Ann", "2026-01-02 10:00:00");
        store("Bob", "2026-01-03 11:00:00");
        // A first history screen is opened and discarded; the later one still counts two items, so
        // reopening the screen doesn't add the rows to the static historyItems a second time.
        Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.GONE, history.noDataText.getVisibility());
        RecyclerView list = history.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows appear in insertion order, so child 1 is the second stored result.
        View row = list.getChildAt(1);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.username)).getText().toString());
        assertEquals("2026-01-03 11:00:00", ((TextView) row.findViewById(R.id.datetime)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        ResultActivity stored = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("7", text(stored, R.id.txtCorrectWord));
        assertEquals("2", text(stored, R.id.txtWrong));
        assertEquals("9", text(stored, R.id.txtKeyStrokes));
        assertEquals("31", text(stored, R.id.txtCWPM));
        // Opened from history, accuracy shows the stored string without a percent sign, and no
        // name dialog appears.
        assertEquals("77.78", text(stored, R.id.txtaccuracy));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void deleteAsksOnceThenRemovesTheRowUntilNoDataIsLeft() {
        store("Ann", "2026-01-02 10:00:00");
        store("Bob", "2026-01-03 11:00:00");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // A second of idle time comes before the first delete click, and the same wait comes
        // before each later round.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        history.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // A second click straight after the first opens no second dialog.
        history.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without deleting, so both items remain.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertEquals(2, HistoryActivity.historyItems.size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Deleting the first row and confirming leaves the second stored name as the only item,
        // with one table row left.
        history.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Bob", HistoryActivity.historyItems.get(0).userName);
        assertEquals(1, rows());
        // With one row left, the no-data text stays hidden.
        assertEquals(View.GONE, history.noDataText.getVisibility());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Deleting the last row empties the table and switches the screen to its no-data state.
        history.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, history.noDataText.getVisibility());
        assertEquals(View.GONE, history.recyclerView.getVisibility());
    }

}
