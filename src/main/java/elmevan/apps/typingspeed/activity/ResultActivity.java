/*
 * Shows the score of a typing test, either a finished run or a saved one picked from history.
 * onCreate loads a banner ad, refills the static records list from every stored row (in the same
 * column order as the history screen) and then calls init, which binds the views and reads the
 * launching intent. The "fromwhere" extra chooses the path: "history" shows the strings the
 * history screen passed, while any other value reads integer counts, works out total words and
 * accuracy, and on the first fresh result opens a name dialog whose buttons go to
 * ResultDismissListener and SaveScoreListener. The back arrow routes through onBackPressed.
 */
package elmevan.apps.typingspeed.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads2.ResultDismissListener;
import app.ads2.SaveScoreListener;
import app.ads2.ScoreDatabaseHelper;
import app.model.HistoryRecord;

import java.util.ArrayList;

import elmevan.apps.typingspeed.R;

public class ResultActivity extends Activity implements View.OnClickListener {

    /**
     * Counts from a fresh run; totalCount is correctWords plus wrongWords as an int.
     */
    public int wpm, correctWords, wrongWords, totalCount;
    public ScoreDatabaseHelper database;
    /**
     * Static, so it outlives this activity; onCreate empties it before loading the stored rows.
     */
    public static ArrayList<HistoryRecord> records=new ArrayList<>();
    public double totalWords, accuracy, roundedAccuracy;
    public ImageView backButton;
    public AlertDialog userNameDialog;
    public TextView correctWordView, keyStrokeView, wpmView, wrongWordView,accuracyView;
    public String fromWhere;
    public AdView adView;
    /**
     * An instance field, so it starts at zero for each new activity; init runs once per onCreate,
     * which makes it one on the first fresh result.
     */
    public int resultCount=0;
    public Activity activity;
    public HistoryRecord currentRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // The banner is created, added to its container and only then asked to load.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        Log.e("ResultActivity", "onCreate: ---------------------------------" );

        activity=this;
        database=new ScoreDatabaseHelper(activity);
        records.clear();
        Cursor mCur=database.queryRecords();
        if (mCur.getCount() != 0) {
            while(mCur.moveToNext())
            {
                // Columns 4 and 5 go before column 3, matching the constructor's parameter order.
                currentRecord=new HistoryRecord(mCur.getInt(0)
                        ,mCur.getString(1)
                        ,mCur.getString(2)
                        ,mCur.getString(4)
                        ,mCur.getString(5)
                        ,mCur.getString(3)
                        ,mCur.getString(6)
                        ,mCur.getString(7));
                records.add(currentRecord);
            }
        }
        mCur.close();

        init();
        getString(R.string.licenseKey);
    }

    private void init() {
        Log.e("ResultActivity", "init: ------------------------------------");


        correctWordView = findViewById(R.id.txtCorrectWord);
        keyStrokeView = findViewById(R.id.txtKeyStrokes);
        wpmView = findViewById(R.id.txtCWPM);
        wrongWordView = findViewById(R.id.txtWrong);
        accuracyView=findViewById(R.id.txtaccuracy);

        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);


        Intent intent = getIntent();
        if (intent!=null){
            int curPosition = intent.getIntExtra("position",1);
            fromWhere = intent.getStringExtra("fromwhere");
            // History results arrive already formatted as strings, so they are shown unchanged and
            // no dialog is opened.
            if (fromWhere.equals("history")) {
                correctWordView.setText(intent.getStringExtra("correctword"));
                keyStrokeView.setText(intent.getStringExtra("totalword"));
                wpmView.setText(intent.getStringExtra("wpm"));
                wrongWordView.setText(intent.getStringExtra("wrongword"));
                accuracyView.setText(intent.getStringExtra("accuracy"));

            } else {
                resultCount++;
                Log.e("ResultActivity", "init: call------------------------------------" + resultCount);
                String action = getIntent().getExtras().getString("action");
                correctWords = getIntent().getExtras().getInt("correctWord");
                getIntent().getExtras().getInt("keyStroke");
                wrongWords = getIntent().getExtras().getInt("wrongWord");
                wpm = getIntent().getExtras().getInt("wpm");
                Log.e("wpm", "gotoRes: cwpm : " + wpm);

                correctWordView.setText(String.valueOf(correctWords));
                wpmView.setText(String.valueOf(wpm));
                wrongWordView.setText(String.valueOf(wrongWords));
                // The view labelled for keystrokes shows this word total, not the keyStroke extra;
                // for example, 18 correct and 2 wrong give 20.
                totalWords = correctWords + wrongWords;
                totalCount = (int) totalWords;
                keyStrokeView.setText(String.valueOf(totalCount));
                // Requiring both counts to be nonzero keeps the division off a zero total; zero
                // correct words would give 0 anyway.
                if (correctWords != 0 && totalWords != 0) {

                    Log.e("WOrds", "init: total if" + totalWords);
                    Log.e("WOrds", "init: correctWord if" + correctWords);
                    // With 18 correct out of 20 this gives 90.0.
                    accuracy = ((double) correctWords / totalWords) * 100;
                    // Rounds to two decimals: 7 of 9 gives 77.777…, times 100 rounds to 7778,
                    // divided by 100 gives 77.78.
                    roundedAccuracy= ((Math.round(accuracy * 100.0)) / 100.0);
                    Log.e("WOrds", "init: accurancy if" + accuracy);
                    accuracyView.setText(roundedAccuracy + "%");

                } else {
                    Log.e("WOrds", "init: total" + totalWords);
                    Log.e("WOrds", "init: correctWord" + correctWords);
                    // Shown as "0.0%".
                    accuracy = 0.0;
                    accuracyView.setText(accuracy + "%");
                }
                Log.e("ResultActivity", "init: userName  ---------------");

                // Ask for a user name the first time a fresh result is shown
                if (resultCount==1){
                    Log.e("ResultActivity", "onBackPressed: userName-------------------------------");

                    Log.e("onBackPressed", "onBackPressed: userName");
                    userNameDialog = new AlertDialog.Builder(this).create();
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dailog_username, null);
                    // Not cancelable, so the dialog closes only through its own buttons.
                    userNameDialog.setCancelable(false);
                    final EditText etUserName = dialogView.findViewById(R.id.filename);
                    Button btStart = dialogView.findViewById(R.id.buttonSubmit);
                    Button btCancel = dialogView.findViewById(R.id.buttonCancel);
                    // Both button listeners get this activity, and the save listener also gets the
                    // name field so it can read it on click.
                    btCancel.setOnClickListener(new ResultDismissListener(ResultActivity.this));
                    btStart.setOnClickListener(new SaveScoreListener(ResultActivity.this, etUserName));

                    userNameDialog.setView(dialogView);
                    userNameDialog.show();
                }
            }
            }
    }


    /**
     * The banner is destroyed before the activity finishes tearing down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the back arrow is given this listener, so any click here acts as the back key.
     */
    @Override
    public void onClick(View v) {

        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
