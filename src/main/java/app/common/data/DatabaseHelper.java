/*
 * Keeps the coin ledger in one SQLite table. addTransaction appends a row stamped with the current
 * date and time, and getBalance has SQLite total the amount column and returns that total as text.
 */
package app.common.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The coin ledger: every credit and withdrawal is a row of "tranjection", and the balance is the
 * sum of their amounts.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // onCreate runs only when coins.db does not exist yet, so a change to the create statement
        // reaches new installs only unless this version number is raised.
        super(context, "coins.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TransactionHistoryActivity reads the columns by position, so their order is fixed.
        db.execSQL("create table tranjection (id integer primary key autoincrement, category text, "
                + "amount integer, date text, time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one row stamped with the current date and time; a withdrawal has a negative amount.
     */
    public void addTransaction(String category, int amount) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("amount", amount);
        values.put("date", new SimpleDateFormat("dd-MM-yyyy").format(now));
        // Both stamps come from the one Date above, so a row written at midnight cannot get one
        // day's date and the next day's time.
        values.put("time", new SimpleDateFormat("HH:mm:ss").format(now));
        getWritableDatabase().insert("tranjection", null, values);
    }

    /**
     * The sum of all amounts, or null while the ledger is empty.
     */
    public String getBalance() {
        Cursor cursor = getReadableDatabase().rawQuery("select sum(amount) from tranjection", null);
        try {
            // sum over no rows still returns one row holding NULL, so moveToFirst always finds a
            // row. With rows, the integer total comes back as decimal text; for example, 20 and
            // -10 give "10".
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }
}
