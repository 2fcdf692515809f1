/*
 * Builds a fresh DbHelper on the test application before each test and stores quotes through a
 * small insert helper. The tests pin three lookups: a category must match exactly, and an empty
 * category returns every row. A model looked up by local row id carries that id, and the API id
 * does not find it. hasObject answers by API id.
 */
package fenvitro.qapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenvitro.qapp.model.QuoteModel;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private DbHelper dbHelper;

    @Before
    public void setUp() {
        dbHelper = new DbHelper(RuntimeEnvironment.getApplication());
    }

    private long insert(String apiId, String text, String category) {
        QuoteModel model = new QuoteModel();
        model.setQuoteId(apiId);
        model.setQuoteText(text);
        model.setQuoteCategory(category);
        // Returns the new row's local id, which differs from the API id passed in.
        return dbHelper.insertQuote(model);
    }

    @Test
    public void getQuoteModelsMatchesTheCategoryExactlyAndEmptyGivesAll() {
        insert("101", "first", "Life");
        insert("102", "second", "life");
        insert("103", "third", "Life ");

        // "life" differs in case and "Life " has a trailing space, so neither matches.
        assertEquals(1, dbHelper.getQuoteModels("Life").size());
        assertEquals("first", dbHelper.getQuoteModels("Life").get(0).getQuoteText());
        assertEquals(3, dbHelper.getQuoteModels("").size());
    }

    @Test
    public void getQuoteModelFindsTheLocalIdOrGivesNull() {
        long rowId = insert("500", "found", "Life");

        QuoteModel model = dbHelper.getQuoteModel((int) rowId);
        // The returned model's id is the local row id, not the API id "500" it was stored with.
        assertEquals(String.valueOf(rowId), model.getQuoteId());
        assertEquals("found", model.getQuoteText());
        // 500 is only an API id; the fresh table holds a single row, so no row has that local id.
        assertNull(dbHelper.getQuoteModel(500));
    }

    @Test
    public void hasObjectIsTrueOnceTheApiIdIsStored() {
        assertFalse(dbHelper.hasObject("700"));
        insert("700", "stored", "Life");
        assertTrue(dbHelper.hasObject("700"));
    }
}
