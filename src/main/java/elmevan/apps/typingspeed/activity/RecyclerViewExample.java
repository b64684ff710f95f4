/*
 * Builds a history list of every stored score. On create it empties the shared static list and
 * fills it with one HistoryRecord per row from ScoreDatabaseHelper.queryRecords, then shows that
 * list in a vertical RecyclerView through a SwipeHistoryAdapter with a divider between rows. After
 * the adapter is built and before it is attached, its SwipeSelectionState is put into single mode
 * with no open or selected items.
 */
package elmevan.apps.typingspeed.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ScoreDatabaseHelper;
import app.ads2.TestMode;
import app.history.DividerItemDecoration;
import app.history.SwipeHistoryAdapter;
import app.history.SwipeSelectionState;
import app.model.HistoryRecord;

import java.util.ArrayList;

import elmevan.apps.typingspeed.R;

public class RecyclerViewExample extends Activity  {

    public Activity activity;
    /**
     * Static, so it is shared by every instance of this screen; onCreate clears it before
     * reloading so re-creating the activity does not append duplicate rows.
     */
    public static ArrayList<HistoryRecord> historyList = new ArrayList<>();
    public HistoryRecord temp;
    public ScoreDatabaseHelper database;

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * Logs each scroll state change; onScrolled does nothing.
     */
    public RecyclerView.OnScrollListener scrollListenerExpandable = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            Log.e("ListView", "onScrollStateChanged");
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        activity=this;
        database = new ScoreDatabaseHelper(activity);
        recyclerView = findViewById(R.id.mRVHistory);

        ActionBar ab;
        ab=getActionBar();
        if (ab!=null) {
            ab.setTitle("RecyclerView");
        }

        historyList.clear();
        Cursor mCur = database.queryRecords();
        if (mCur.getCount() != 0) {
            // A new cursor sits before its first row, so moveToNext visits each row exactly once
            // and the loop body never runs for an empty result.
            while(mCur.moveToNext())
            {
                // Columns are not passed in table order: columns 4 and 5 come before column 3,
                // which goes sixth, matching the constructor's parameter order.
                temp=new HistoryRecord(mCur.getInt(0)
                                    ,mCur.getString(1)
                                    ,mCur.getString(2)
                                    ,mCur.getString(4)
                                    ,mCur.getString(5)
                                    ,mCur.getString(3)
                                    ,mCur.getString(6)
                                    ,mCur.getString(7));
                historyList.add(temp);
            }
        }
        mCur.close();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        adapter = new SwipeHistoryAdapter(this,historyList);
        // Switch the adapter to single-open mode and reset its open items
        SwipeSelectionState selectionState = ((SwipeHistoryAdapter) adapter).swipeHelper;
        selectionState.selectionMode = TestMode.Single;
        selectionState.selectedPositions.clear();
        selectionState.openLayouts.clear();
        // Minus one lies outside every valid adapter position, which start at zero.
        selectionState.selectedPosition = -1;
        // The adapter is attached only after its selection state is reset, so its first layout
        // pass already sees single mode and nothing open.
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(scrollListenerExpandable);
    }



}
