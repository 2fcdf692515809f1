/*
 * Runs once per activity creation in a fixed order. onCreate copies each quote in the bundled JSON
 * asset whose id is not yet stored into the database, then builds the quote list from the database
 * and the background tiles from four drawables. The card view and its text view are looked up once
 * and shared by every callback afterwards. A quote pick writes the card text, a tile pick writes
 * the card background, Edit opens a dialog on the text view, and Save renders the card to a PNG
 * and hands the file to the media scanner.
 */
package fenvitro.qapp;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenvitro.qapp.adapter.BgImageAdapter;
import fenvitro.qapp.adapter.QuoteAdapter;
import fenvitro.qapp.fragments.AddTextDialog;
import fenvitro.qapp.helper.DbHelper;
import fenvitro.qapp.model.QuoteModel;
import fenvitro.qapp.parse.JsonConstants;
import fenvitro.qapp.util.MyMediaConnectorClient;
import fenvitro.qapp.util.Utils;

import java.io.IOException;
import java.util.Scanner;

/**
 * The launcher screen: stores the shipped quotes once, lists them, and shows the quote card that
 * a picked quote, a background tile, the edit dialog and the save button act on.
 */
public class MainActivity extends Activity implements QuoteAdapter.OnQuoteClickListener,
        BgImageAdapter.OnBgImageClickListener, View.OnClickListener {

    /**
     * Tile order is this array's order; the adapter gets it and hands it back with a position, so
     * position 2 means bg_3.
     */
    private final Integer[] bgImageArray = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4};
    /**
     * The view whose background tiles set and whose drawing Save writes to disk.
     */
    private ViewGroup card;
    private TextView tv_card_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        card = findViewById(R.id.card);
        tv_card_text = findViewById(R.id.tv_card_text);
        findViewById(R.id.btnEdit).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);

        DbHelper dbHelper = DbHelper.getInstance(this);
        // Must run before the quote adapter is built, or the first launch would list none of the
        // shipped quotes.
        storeQuotes(dbHelper);
        ((RecyclerView) findViewById(R.id.rv_quotes))
                .setAdapter(new QuoteAdapter(this, this, dbHelper.getQuoteModels()));
        ((RecyclerView) findViewById(R.id.rv_bg_images))
                .setAdapter(new BgImageAdapter(bgImageArray, this, this));
    }

    /**
     * Stores each quote of assets/quotes.json whose id is not stored yet.
     */
    private void storeQuotes(DbHelper dbHelper) {
        // Try-with-resources closes the Scanner and with it the asset stream, on success and on
        // failure.
        try (Scanner scanner = new Scanner(getAssets().open("quotes.json"), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONArray quotes = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < quotes.length(); i++) {
                JSONObject json = quotes.getJSONObject(i);
                // A missing key throws JSONException and jumps to the catch, so later quotes are
                // skipped while earlier inserts stay.
                String id = json.getString(JsonConstants.TAG_ID);
                // Checking the id before inserting makes repeated launches add nothing; a second
                // start still lists six quotes, not twelve.
                if (!dbHelper.hasObject(id)) {
                    QuoteModel model = new QuoteModel();
                    model.setQuoteId(id);
                    model.setQuoteText(json.getString(JsonConstants.TAG_QUOTE));
                    model.setQuoteCategory(json.getString(JsonConstants.TAG_CATEGORY));
                    dbHelper.insertQuote(model);
                }
            }
        } catch (IOException | JSONException e) {
            // Failures are only printed, and the activity goes on with whatever rows are already
            // stored.
            e.printStackTrace();
        }
    }

    @Override
    public void onQuoteClick(int selectedIndex, QuoteModel selectedModel) {
        // Only the text changes; the card keeps its current background.
        tv_card_text.setText(selectedModel.getQuoteText());
    }

    @Override
    public void onBgImageClick(int position, Integer[] bgImageArray) {
        // Indexes the array the adapter passed back, which is the same bgImageArray given to it in
        // onCreate.
        card.setBackgroundResource(bgImageArray[position]);
    }

    @Override
    public void onClick(View v) {
        // The entry name is the view id's resource name, for example "btnSave"; the cast needs
        // every view using this listener to be a Button.
        Utils.logEvents(this, getResources().getResourceEntryName(v.getId()),
                ((Button) v).getText().toString());
        switch (v.getId()) {
            case R.id.btnEdit:
                // The dialog reads and writes the card's text view directly; "add_text" is the tag
                // used to find it again.
                new AddTextDialog(tv_card_text).show(getFragmentManager(), "add_text");
                break;
            case R.id.btnSave:
                // A millisecond timestamp keeps names apart, so saves made in different
                // milliseconds never overwrite each other.
                String name = "quote_" + System.currentTimeMillis() + ".png";
                boolean saved = Utils.saveBitmap(card, name);
                if (saved) {
                    // The scan path joins the app folder path and the name, which must match where
                    // saveBitmap wrote the file.
                    MyMediaConnectorClient client = new MyMediaConnectorClient(Utils.getAppFolderPath() + name);
                    MediaScannerConnection scanner = new MediaScannerConnection(this, client);
                    // The client gets the connection before connect() so it can reach it once the
                    // connection is up.
                    client.setScanner(scanner);
                    scanner.connect();
                }
                // A toast appears on both outcomes; only its message changes.
                Toast.makeText(this, saved ? R.string.saved : R.string.not_saved, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
