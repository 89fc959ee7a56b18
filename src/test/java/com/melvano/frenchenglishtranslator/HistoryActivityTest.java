/*
 * Checks HistoryActivity over rows stored with saveHistory. Every row, favorites included, must be
 * listed with its text, translation and a day count. An empty store must show the tvNoData label
 * and the no_record toast. A tapped row must open FullScreenActivity with that entry. The clear
 * dialog, opened from the fab or the toolbar's delete item, deletes plain history but keeps
 * favorites on OK, and changes nothing on Cancel.
 */
package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;
import java.util.List;

public class HistoryActivityTest extends ScreenTest {

    private HistoryActivity startHistory() {
        return start(HistoryActivity.class, new Intent()).get();
    }

    private static View row(ListView list, int position) {
        // The row is built straight from the adapter with no recycled view, so it can be inspected
        // without laying out the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryEntryNewestFirstWithTextsAndTimes() {
        saveHistory("older", "plus vieux", "0", 2, "10.01.2020 10:00:00");
        saveHistory("newer", "plus neuf", "1", 2, "09.02.2020 11:00:00");

        ListView list = startHistory().lv;

        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("newer", text(first, R.id.tvHistoryText));
        assertEquals("plus neuf", text(first, R.id.tvHistoryResult));
        // GregorianCalendar months start at 0, so 1 is February, matching "09.02.2020 11:00:00".
        long saved = new GregorianCalendar(2020, 1, 9, 11, 0, 0).getTimeInMillis();
        // The label is whole days since then: integer division by 86,400,000 ms with " day"
        // appended, so 400.7 days shows as "400 day".
        assertEquals((System.currentTimeMillis() - saved) / 86400000L + " day", text(first, R.id.tvHistoryDate));
        assertEquals("older", text(row(list, 1), R.id.tvHistoryText));
    }

    @Test
    public void anEmptyStoreShowsTheNoDataLabelAndAToast() {
        HistoryActivity activity = startHistory();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        // An empty store must show both the label and the toast.
        assertEquals(activity.getString(R.string.no_record), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensTheFullScreenWithThatEntry() {
        HistoryModel saved = saveHistory("hello", "bonjour", "0", 1, "10.01.2020 10:00:00");
        HistoryActivity activity = startHistory();

        // The listener sits on lyHistoryItem, so that view is clicked rather than the list item.
        row(activity.lv, 0).findViewById(R.id.lyHistoryItem).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), opened.getComponent().getClassName());
        HistoryModel shown = (HistoryModel) opened.getSerializableExtra("historyModel");
        assertEquals(saved.getId(), shown.getId());
        assertEquals("hello", shown.getText());
        assertEquals("bonjour", shown.getResult());
        // lang must be carried too, since FullScreenActivity orders its languages by it.
        assertEquals(1, shown.getLang());
    }

    @Test
    public void okInTheClearDialogDeletesTheHistoryButKeepsFavorites() {
        saveHistory("plain", "simple", "0", 2, "10.01.2020 10:00:00");
        saveHistory("kept", "garde", "1", 2, "10.01.2020 11:00:00");
        HistoryActivity activity = startHistory();

        // The fab opens the same clear dialog that the toolbar item opens in the next test.
        activity.fab.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(0, activity.lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        List<HistoryModel> stored = AppController.ListHistory();
        assertEquals(1, stored.size());
        assertEquals("kept", stored.get(0).getText());
    }

    @Test
    public void cancelInTheToolbarsClearDialogKeepsEverything() {
        saveHistory("plain", "simple", "0", 2, "10.01.2020 10:00:00");
        HistoryActivity activity = startHistory();

        // clickMenuItem sends the item through the activity's options-menu handling, as a toolbar
        // tap would.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.alert_delete_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        // Cancel must close the dialog and leave both the list and the store untouched.
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.lv.getAdapter().getCount());
        assertEquals(1, AppController.ListHistory().size());
    }
}
