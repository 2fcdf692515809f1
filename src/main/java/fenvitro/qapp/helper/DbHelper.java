/*
 * Wraps a SQLite database of quotes. getInstance hands out one shared helper, onCreate builds the
 * quote table when the database file is first created, and the other methods insert rows, read
 * them or test for them. Each reader runs a query and copies the row id, text and category of
 * every row into a QuoteModel. It then closes the cursor and the database, and the next call
 * reopens the database through getReadableDatabase.
 */
package fenvitro.qapp.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import fenvitro.qapp.model.QuoteModel;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static DbHelper sInstance;

    private Context context;

    public DbHelper(Context context) {
        super(context, DbConstants.DB_NAME, null, DbConstants.DB_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so two threads cannot create two helpers; after the first call the context
     * argument is ignored.
     */
    public static synchronized DbHelper getInstance(Context context) {

       /* Use the application context, which will ensure that you
        * don't accidentally leak an Activity's context. */
        if (sInstance == null) {
            sInstance = new DbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate only when the database does not exist yet; a failure here
        // is printed and not rethrown.
        try {
            createTables(db);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    private void createTables(SQLiteDatabase db) throws SQLiteException {
        // IF NOT EXISTS lets this statement run against a database that already has the table.
        String createQuoteTable = "CREATE TABLE IF NOT EXISTS " + DbConstants.TABLE_QUOTE +
                " ("
                + DbConstants.QUOTE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DbConstants.QUOTE_API_ID + " INTEGER,"
                + DbConstants.QUOTE_TEXT + " TEXT,"
                + " TEXT,"
                + DbConstants.QUOTE_CATEGORY + " TEXT,"
                + DbConstants.QUOTE_BY + " TEXT)";
        Log.d("createShayari", createQuoteTable);
        db.execSQL(createQuoteTable);

    }


    public long insertQuote(QuoteModel model) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // The model's id is stored as the API id. QUOTE_ID is assigned by AUTOINCREMENT and
        // QUOTE_BY is left NULL. The method returns the new row id, or -1 if the insert fails.
        values.put(DbConstants.QUOTE_API_ID, model.getQuoteId());
        values.put(DbConstants.QUOTE_TEXT, model.getQuoteText());
        values.put(DbConstants.QUOTE_CATEGORY, model.getQuoteCategory());
        return db.insert(DbConstants.TABLE_QUOTE, null, values);
    }

    public QuoteModel getQuoteModel(int quoteId) {
        // Create and/or open the database for reading
        SQLiteDatabase db = getReadableDatabase();

        // quoteId is an int, so concatenating it can only add digits to the SQL.
        String sql = "SELECT * FROM " + DbConstants.TABLE_QUOTE
                + " WHERE " + DbConstants.TABLE_QUOTE + "." + DbConstants.QUOTE_ID + "=" + quoteId;
        QuoteModel model = null;
        Cursor cursor = db.rawQuery(sql, null);
        // QUOTE_ID is the primary key, so at most one row matches; when none does, the method
        // returns null.
        if (cursor.moveToFirst()) {
            do {
                model = new QuoteModel();
                model.setQuoteId(cursor.getString(cursor.getColumnIndex(DbConstants.QUOTE_ID)));
                model.setQuoteText(cursor.getString(cursor
                        .getColumnIndex(DbConstants.QUOTE_TEXT)));
                model.setQuoteCategory(cursor.getString(cursor.getColumnIndex(DbConstants.QUOTE_CATEGORY)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing here means the next call reopens the database through getReadableDatabase.
        if (db.isOpen())
            db.close();
        return model;
    }

    public ArrayList<QuoteModel> getQuoteModels() {
        // Create and/or open the database for reading
        SQLiteDatabase db = getReadableDatabase();

        // SQLite's default BINARY collation sorts case-sensitively, so a text starting with "Z"
        // comes before one starting with "a".
        String sql = "SELECT * FROM " + DbConstants.TABLE_QUOTE + " ORDER BY " + DbConstants.QUOTE_TEXT + " ASC";
        ArrayList<QuoteModel> quoteModels = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                QuoteModel model = new QuoteModel();
                model.setQuoteId(cursor.getString(cursor.getColumnIndex(DbConstants.QUOTE_ID)));
                model.setQuoteText(cursor.getString(cursor
                        .getColumnIndex(DbConstants.QUOTE_TEXT)));
                model.setQuoteCategory(cursor.getString(cursor.getColumnIndex(DbConstants.QUOTE_CATEGORY)));
                quoteModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (db.isOpen())
            db.close();
        return quoteModels;
    }

    public ArrayList<QuoteModel> getQuoteModels(String categoryName) {
        // Create and/or open the database for reading
        SQLiteDatabase db = getReadableDatabase();

        // An empty category name selects all quotes
        String sql;
        String[] selectionArgs = null;
        // A null categoryName throws here. A non-empty name is bound to the ? placeholder, so
        // quote marks in it need no escaping, and it must match the stored category exactly.
        if (!categoryName.equalsIgnoreCase("")) {
            sql = "SELECT * FROM " + DbConstants.TABLE_QUOTE + " WHERE " + DbConstants.TABLE_QUOTE + "." + DbConstants.QUOTE_CATEGORY + "=?";
            selectionArgs = new String[]{categoryName};
        } else
            sql = "SELECT * FROM " + DbConstants.TABLE_QUOTE;
        ArrayList<QuoteModel> quoteModels = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor.moveToFirst()) {
            do {
                QuoteModel model = new QuoteModel();
                model.setQuoteId(cursor.getString(cursor.getColumnIndex(DbConstants.QUOTE_ID)));
                model.setQuoteText(cursor.getString(cursor
                        .getColumnIndex(DbConstants.QUOTE_TEXT)));
                model.setQuoteCategory(cursor.getString(cursor.getColumnIndex(DbConstants.QUOTE_CATEGORY)));
                quoteModels.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (db.isOpen())
            db.close();
        return quoteModels;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns true when at least one row carries this API id. insertQuote does not check for this
     * itself, and the column has no UNIQUE constraint.
     */
    public boolean hasObject(String quoteApiId) {
        SQLiteDatabase db = getWritableDatabase();

        String selectString = "SELECT * FROM " + DbConstants.TABLE_QUOTE + " WHERE " + DbConstants.QUOTE_API_ID + " =?";


        Cursor cursor = db.rawQuery(selectString, new String[]{quoteApiId});

        boolean hasObject = cursor.getCount() > 0;

        cursor.close();          // Dont forget to close your cursor

        return hasObject;
    }

}
