/*
 * Helpers that run the whole app under Robolectric as a user would and read back what it shows.
 * Every action that can post work ends by draining the main looper, so a test can assert straight
 * after the call. A page is looked up as the fragment in the activity's content container at the
 * time of each call, so a page view taken before a navigation is no longer the current one. The
 * menu helpers work in a chain: tapping the 操作 button raises a popup, and clickPopupRow then taps
 * a row in the most recent popup.
 */
package com.meldedex.danweihuansuan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldedex.danweihuansuan.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user would: starts the launcher activity, taps tiles, fields, buttons,
 * menu rows and history rows, and reads what the screen, the toasts and the clipboard show.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every task queued on the paused main looper, so posted fragment transactions, list
        // updates and toasts are done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page on top of the stack. */
    public static Fragment currentPage(MainActivity activity) {
        // Returns whichever fragment fills the content container now, so right after a navigation
        // this is already the new page.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static View pageView(MainActivity activity) {
        return currentPage(activity).getView();
    }

    /** Taps grid tile position on the home page and returns the page it opened. */
    public static View openTile(MainActivity activity, int position) {
        GridView grid = pageView(activity).findViewById(R.id.gridview);
        // Clicks with a new row view built by the adapter rather than the one on screen; position
        // also serves as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
        return pageView(activity);
    }

    /** Every TextView under root whose text is text; fails when there is none. */
    public static TextView findText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collectTexts(root, text, found);
        // Matches are collected depth first, each parent before its children, and only the first
        // is returned; if there is none, assertNotNull fails and its message names the text.
        assertNotNull("no view shows " + text, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    public static boolean showsText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collectTexts(root, text, found);
        return !found.isEmpty();
    }

    private static void collectTexts(View view, String text, List<TextView> found) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches;
        // views that are not TextViews are only searched below.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), text, found);
            }
        }
    }

    /** The text that view id under root shows. */
    public static String text(View root, int id) {
        // Throws if id is absent under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in row position of the list. */
    public static String rowText(ListView list, int position, int id) {
        // Reads from a newly built row rather than the one on screen, so it shows the adapter's
        // data at the time of the call.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /**
     * Back to the page (of pageClass), then its saved data again through its menu row
     * historyPosition, read anew from the table; returns the list listId.
     */
    public static ListView reopenHistory(MainActivity activity, Class<? extends Fragment> pageClass,
                                         int historyPosition, int listId) {
        // History pages are left through the 返回 title word, and the assertion checks that the
        // expected calculator page is back before its menu is used.
        clickTitle(activity, "返回");
        assertTrue(pageClass.isInstance(currentPage(activity)));
        chooseMenu(activity, historyPosition);
        return pageView(activity).findViewById(listId);
    }

    /** Focuses the field, as a tap does, and types text into it. */
    public static void type(EditText field, String text) {
        // Focus is set before setText, so the field is already focused when its text listeners
        // fire.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Whether the field asks the soft keyboard for a number pad with the keys of flags (TYPE_NUMBER_FLAG_*). */
    public static boolean keyboardOffers(View field, int flags) {
        // The test is exact equality: with flags TYPE_NUMBER_FLAG_DECIMAL the field must be
        // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL and nothing more, so an added signed flag
        // makes it false.
        return ((EditText) field).getInputType() == (InputType.TYPE_CLASS_NUMBER | flags);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the title bar word (返回, 清空). */
    public static void clickTitle(MainActivity activity, String word) {
        click(findText(pageView(activity), word));
    }

    /** Taps row position of the popup that is showing. */
    public static void clickPopupRow(int position) {
        // Takes the popup most recently shown in the application, and treats its content view as a
        // ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup is showing", popup);
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Opens the page menu (the 操作 button) and taps its row position. */
    public static void chooseMenu(MainActivity activity, int position) {
        click(pageView(activity).findViewById(R.id.btn_operate));
        clickPopupRow(position);
    }

    /** Long-presses row position of the history list, opening its popup. */
    public static void longPressRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // The listener is called directly with a new row, so the list need not be laid out; a list
        // without a long-click listener throws here.
        AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        listener.onItemLongClick(list, row, position, position);
        idle();
    }

    /** Answers the confirm dialog that is showing with its yes button. */
    public static void confirmDialog() {
        // Takes the most recently created alert dialog, even when an older one is still open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog is showing", dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; String.valueOf turns a null text into the
        // string "null".
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
