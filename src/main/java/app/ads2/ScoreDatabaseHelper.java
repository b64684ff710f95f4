/*
 * SQLiteOpenHelper for ScoreBord.db at version 1, holding one user_record table of saved scores.
 * The constructor opens the database for writing at once, so onCreate runs on first construction.
 * queryRecords returns a cursor over every row, and the caller must close it.
 */
package app.ads2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScoreDatabaseHelper extends SQLiteOpenHelper {

    public ScoreDatabaseHelper(Context context) {
        super(context, "ScoreBord.db", null, 1);
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every score column is TEXT. ID is generated, and CREATEDATE takes the current timestamp
        // when an insert leaves it out.
        db.execSQL("create table user_record (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "U_NAME TEXT," +
                "TOTAL_WORD TEXT," +
                "WPM TEXT," +
                "CORRECT_WORD TEXT," +
                "WRONG_WORD TEXT," +
                "ACCURACY TEXT," +
                "CREATEDATE DATETIME DEFAULT CURRENT_TIMESTAMP)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS user_record");

    }

    public Cursor queryRecords() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from user_record", null);
        return cursor;
    }
}
