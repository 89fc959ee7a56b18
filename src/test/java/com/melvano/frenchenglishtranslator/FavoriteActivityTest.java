/*
 * Checks FavoriteActivity against history rows stored through saveHistory. It must list only rows
 * whose favorite flag is "1", newest first. A tap on a row must start FullScreenActivity with that
 * entry. Confirming the clear dialog must delete the favorites while plain history stays stored.
 */
package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class FavoriteActivityTest extends ScreenTest {

    @Test
    public void listsFavoritesOnlyNewestFirstAndATapOpensTheFullScreen() {
        saveHistory("plain", "simple", "0", 2, "10.01.2020 10:00:00");
        saveHistory("older", "plus vieux", "1", 2, "11.01.2020 10:00:00");
        // Dates are day.month.year, so "kept" is a month newer than "older" and must come first.
        HistoryModel favorite = saveHistory("kept", "garde", "1", 2, "10.02.2020 11:00:00");
        FavoriteActivity activity = start(FavoriteActivity.class, new Intent()).get();
        ListView list = activity.lv;

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("kept", ((TextView) row.findViewById(R.id.tvHistoryText)).getText().toString());
        // The click listener is on the row's lyHistoryItem layout, not on the ListView, so that
        // view is clicked.
        row.findViewById(R.id.lyHistoryItem).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), opened.getComponent().getClassName());
        // Compared by id, the field that identifies the stored row.
        assertEquals(favorite.getId(), ((HistoryModel) opened.getSerializableExtra("historyModel")).getId());
    }

    @Test
    public void clearingDeletesTheFavoritesOnly() {
        saveHistory("plain", "simple", "0", 2, "10.01.2020 10:00:00");
        saveHistory("kept", "garde", "1", 2, "10.01.2020 11:00:00");
        FavoriteActivity activity = start(FavoriteActivity.class, new Intent()).get();

        activity.fab.performClick();
        // Only the positive button deletes. settle() then runs any background work and the
        // main-thread posts the click set off, before the list is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(0, activity.lv.getAdapter().getCount());
        List<HistoryModel> stored = AppController.ListHistory();
        assertEquals(1, stored.size());
        assertEquals("plain", stored.get(0).getText());
    }
}
