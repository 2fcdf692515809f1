/*
 * Names the SQLite database file, its schema version, and the table and column names that DbHelper
 * builds its SQL from.
 */
package fenvitro.qapp.helper;

public class DbConstants {

    public final static String DB_NAME = "quote.db";
    /**
     * SQLiteOpenHelper calls onUpgrade when this number rises above the stored version.
     */
    public final static int DB_VERSION = 1;

    public final static String TABLE_QUOTE = "quoteMaster";
    public final static String QUOTE_ID = "quoteId";
    public final static String QUOTE_API_ID = "quoteApiId";
    public final static String QUOTE_TEXT = "quoteText";
    public final static String QUOTE_CATEGORY = "quoteCategory";
    public final static String QUOTE_BY = "quoteBy";

    public final static String TABLE_CATEGORY = "categoryMaster";
    public final static String CATEGORY_ID = "categoryId";
    public final static String CATEGORY_NAME = "categoryName";
}
