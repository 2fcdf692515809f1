/*
 * Runs the real MainActivity under Robolectric and checks what a user sees: the stored quote list,
 * the card after row and tile clicks, the edit dialog across OK, Cancel and rotation, and the file
 * that Save writes. start() brings an activity to resumed and then drains the main looper, so
 * posted layout work has run before any child views are read. openEditor and press do the same
 * after each click and also run pending fragment transactions, which is what makes the dialog
 * findable by its tag. listedQuotes binds every adapter position into a fresh holder, so rows that
 * are off screen are counted too.
 */
package fenvitro.qapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private TextView cardText;

    @Before
    public void setUp() {
        activity = start();
        cardText = activity.findViewById(R.id.tv_card_text);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without draining posted work, the RecyclerViews may have no laid-out children for
        // getChildAt to return.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> listedQuotes(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_quotes);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is used for every row, and the cast needs each row view to be a
            // TextView.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView).getText().toString());
        }
        return texts;
    }

    @Test
    public void startListsTheShippedQuotesSortedAndOnlyOnce() {
        List<String> sorted = Arrays.asList(
                "A kind word costs nothing and is worth a great deal.",
                "Begin before you feel ready.",
                "Every plan looks perfect until Monday.",
                "Laugh first, then fix it.",
                "Rest is part of the work.",
                "Small steps every day add up to a long road.");
        assertEquals(sorted, listedQuotes(activity));
        // A second activity on the same database runs storeQuotes again, and an equal list shows
        // no duplicates were inserted.
        assertEquals(sorted, listedQuotes(start()));
    }

    @Test
    public void rowClickPutsTheQuoteOnTheCard() {
        RecyclerView list = activity.findViewById(R.id.rv_quotes);
        TextView row = (TextView) list.getChildAt(1);
        row.performClick();
        assertEquals(row.getText().toString(), cardText.getText().toString());
    }

    @Test
    public void backgroundClickSetsTheCardBackgroundToTheTile() {
        RecyclerView tiles = activity.findViewById(R.id.rv_bg_images);
        View tile = tiles.getChildAt(2);
        // Each tile should span a quarter of the screen width, so a 1080 px screen gives 270 px.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4, tile.getWidth());
        tile.performClick();
        // Child 2 is the third tile, and the card's drawable must have been created from bg_3.
        assertEquals(R.drawable.bg_3,
                shadowOf(activity.findViewById(R.id.card).getBackground()).getCreatedFromResId());
    }

    private EditText openEditor() {
        activity.findViewById(R.id.btnEdit).performClick();
        // show() only commits the fragment, so it cannot be found by tag until pending
        // transactions run.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return shownEditor();
    }

    private EditText shownEditor() {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("add_text");
        return dialog.getDialog().findViewById(R.id.et_title_text);
    }

    private void press(EditText editor, int button) {
        // The dialog's buttons live in its own window, so the search starts from the editor's root
        // view.
        editor.getRootView().findViewById(button).performClick();
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editWritesOkClearsWhenEmptyAndCancelKeepsTheCard() {
        cardText.setText("before");
        EditText editor = openEditor();
        // The editor opens holding the card's current text.
        assertEquals("before", editor.getText().toString());
        editor.setText("after");
        press(editor, R.id.btnOk);
        assertEquals("after", cardText.getText().toString());
        // OK also dismisses the dialog, which removes its fragment.
        assertNull(activity.getFragmentManager().findFragmentByTag("add_text"));

        editor = openEditor();
        editor.setText("discarded");
        press(editor, R.id.btnCancel);
        assertEquals("after", cardText.getText().toString());

        editor = openEditor();
        editor.setText("");
        press(editor, R.id.btnOk);
        // An empty entry is written through and clears the card rather than being ignored.
        assertEquals("", cardText.getText().toString());
    }

    @Test
    public void editSurvivesRotationAndStillWritesTheCard() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        openEditor().setText("kept");
        // Recreating destroys and rebuilds the activity; the fragment manager restores the dialog
        // along with its typed text.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText editor = shownEditor();
        assertEquals("kept", editor.getText().toString());
        press(editor, R.id.btnOk);
        // OK must write to the new activity's card, not to the destroyed one.
        assertEquals("kept", ((TextView) activity.findViewById(R.id.tv_card_text)).getText().toString());
    }

    @Test
    public void saveWritesA640PngAndLogsThePress() {
        activity.findViewById(R.id.btnSave).performClick();

        // Expects exactly one PNG in the Quotesapp folder under external storage after a single
        // press.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Quotesapp").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The picture must be 640 by 640 whatever size the card has on screen.
        assertEquals(640, picture.getWidth());
        assertEquals(640, picture.getHeight());
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // The first entry under that log tag must carry btnSave as its item id.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("item_id=btnSave"));
    }
}
