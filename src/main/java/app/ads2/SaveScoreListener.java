/*
 * Click handler for the save button in ResultActivity's userNameDialog. It reads the trimmed name
 * and, when the name is not empty, inserts one user_record row built from the result fields held
 * on the activity and the current time. A toast reports whether the insert worked, and once a name
 * has been given the dialog is dismissed in either case. The column names put here must match
 * those of the user_record table.
 */
package app.ads2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import elmevan.apps.typingspeed.activity.ResultActivity;

public class SaveScoreListener implements View.OnClickListener {

    public final ResultActivity activity;

    public final EditText nameInput;

    public SaveScoreListener(ResultActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View view) {
        String name = nameInput.getText().toString().trim();
        // A name made only of whitespace becomes empty after trim and is rejected here; the toast
        // is shown and the dialog stays open.
        if (name.equals("") || name.length() == 0 || name.equals(" ")) {
            Toast.makeText(activity.activity, "enter user name", Toast.LENGTH_SHORT).show();
        } else {
            Boolean saved = false;
            // Insert values into the user_record table
            SQLiteOpenHelper helper = activity.database;


            // The counts are turned into strings before they are put, while accuracy is put as a
            // double.
            String totalWords = String.valueOf(activity.totalCount);
            String wpm = String.valueOf(activity.wpm);
            String correctWords = String.valueOf(activity.correctWords);
            String wrongWords = String.valueOf(activity.wrongWords);
            double accuracy = activity.roundedAccuracy;
            // Formatted here with the device's default locale and time zone, so rows saved by this
            // handler never rely on the CREATEDATE column default; the year-first pattern sorts as
            // text.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String createDate = dateFormat.format(new Date());

            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("U_NAME", name);
            values.put("TOTAL_WORD", totalWords);
            values.put("WPM", wpm);
            values.put("CORRECT_WORD", correctWords);
            values.put("WRONG_WORD", wrongWords);
            values.put("ACCURACY", accuracy);
            values.put("CREATEDATE", createDate);


            // insert returns -1 on failure rather than throwing, and that result alone decides
            // which toast is shown.
            if (db.insert("user_record", null, values) != -1) {
                saved = true;
            }

            if (saved) {
                Toast.makeText(activity.activity, "Saved Successfully", Toast.LENGTH_LONG).show();
                activity.userNameDialog.dismiss();
            } else {
                Toast.makeText(activity.activity, "Data not Saved", Toast.LENGTH_LONG).show();
            }
            activity.userNameDialog.dismiss();
        }
    }
}
