/*
 * Copies the rows returned by ScoreDatabaseHelper.queryRecords into the static historyItems list.
 * It hands that list to a HistoryAdapter, which also gets this activity as its HistoryHost. It
 * then shows either the RecyclerView or the no-data text, depending on whether any row was read.
 */
package elmevan.apps.typingspeed.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads2.ScoreDatabaseHelper;
import app.history.HistoryAdapter;
import app.model.HistoryRecord;
import elmevan.apps.typingspeed.R;

/**
 * Lists the stored results by name and date, or a no-data text when there are none.
 */
public class HistoryActivity extends Activity implements HistoryAdapter.HistoryHost {
    public static ArrayList<HistoryRecord> historyItems = new ArrayList<>();
    public Activity activity;
    public ScoreDatabaseHelper dbHelper;
    public HistoryAdapter adapter;
    public RecyclerView recyclerView;
    public TextView noDataText;
    /** elapsedRealtime of the last delete click handled. */
    public long lastClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        activity = this;
        dbHelper = new ScoreDatabaseHelper(this);
        recyclerView = findViewById(R.id.mRVHistory);
        noDataText = findViewById(R.id.txtNoData);

        // The list is static: emptied first so each opening loads every stored row once.
        historyItems.clear();
        Cursor cursor = dbHelper.queryRecords();
        while (cursor.moveToNext()) {
            // Cursor index 3 is passed as wpm, and indexes 4 and 5 as the correct and wrong word
            // counts, so any change to the query's column order must be matched here.
            historyItems.add(new HistoryRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(4), cursor.getString(5), cursor.getString(3), cursor.getString(6),
                    cursor.getString(7)));
        }
        // Closed once all rows are copied into records, since nothing reads the cursor after this
        // point.
        cursor.close();

        adapter = new HistoryAdapter(this, historyItems, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Exactly one of the two views is visible: with no rows the text shows and the list is
        // hidden, otherwise the reverse.
        noDataText.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
