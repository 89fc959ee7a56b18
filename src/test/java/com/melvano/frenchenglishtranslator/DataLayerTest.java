/*
 * Exercises the data layer directly on the app's database under Robolectric. For both word tables
 * it inserts, reads, sorts, counts, updates and deletes rows. It also toggles a history row's
 * favorite flag and checks that an upgrade recreates all three tables empty. The last test checks
 * the buckets HistoryListAdapter.getTimeAgo uses for past times and its null for future ones. Each
 * test opens one SQLController through store() and closes it at the end; saveHistory opens and
 * closes its own.
 */
package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class DataLayerTest extends ScreenTest {

    private static FLModel first(String word, String translation, String durum) {
        FLModel model = new FLModel();
        model.setText(word);
        model.setTranslated(translation);
        model.setDurum(durum);
        return model;
    }

    private static SLModel second(String word, String translation, String durum) {
        SLModel model = new SLModel();
        model.setfirstLan(word);
        model.setsecondLan(translation);
        model.setDurum(durum);
        return model;
    }

    @Test
    public void theFirstLanguageListKeepsSortsCountsUpdatesAndDeletesWords() {
        SQLController db = store();
        // The insert returns the new row's id, kept to update and delete this row later. Durums 2,
        // 10, 1 go in out of order so that sorting shows.
        long two = db.insertFirstLanguage(first("chat", "cat", "2"));
        db.insertFirstLanguage(first("chien", "dog", "10"));
        db.insertFirstLanguage(first("oiseau", "bird", "1"));

        // getString is called with no moveToFirst, so readData's cursor is expected to be
        // positioned on the first inserted row already.
        Cursor read = db.readData();
        assertEquals("chat", read.getString(read.getColumnIndex("text")));
        read.close();
        List<FLModel> sorted = db.getAllFirst();
        // Numeric order: as text the strings would sort 1, 10, 2.
        assertEquals("1 2 10", sorted.get(0).getDurum() + " " + sorted.get(1).getDurum() + " " + sorted.get(2).getDurum());
        assertEquals(3, db.countAllFirst());
        assertEquals(1, db.countByDurumValue("1"));
        // The count compares stored strings, so "01" matches nothing although it equals 1 as a
        // number.
        assertEquals(0, db.countByDurumValue("01"));

        FLModel changed = first("chat", "kitten", "3");
        changed.setId((int) two);
        assertEquals(1, db.updateFirstById(changed));
        // The chat row now has durum 3, so the sorted order is 1, 3, 10 and it sits at index 1.
        assertEquals("kitten", db.getAllFirst().get(1).getTranslated());
        db.delete_byID((int) two);
        assertEquals(2, db.countAllFirst());

        // Emptying reports true when it removed rows and false when the table was already empty.
        assertTrue(db.listeyiBosaltById());
        assertFalse(db.listeyiBosaltById());
        assertEquals(0, db.countAllFirst());
        db.close();
    }

    @Test
    public void theSecondLanguageListKeepsSortsCountsUpdatesAndDeletesWords() {
        SQLController db = store();
        long two = db.insertSecondLanguage(second("cat", "chat", "2"));
        db.insertSecondLanguage(second("dog", "chien", "10"));
        db.insertSecondLanguage(second("bird", "oiseau", "1"));

        Cursor read = db.readDataSecond();
        // readDataSecond exposes firstLan under the "text" column, and its cursor must also start
        // on the first row.
        assertEquals("cat", read.getString(read.getColumnIndex("text")));
        read.close();
        List<SLModel> sorted = db.getAllSecond();
        assertEquals("1 2 10", sorted.get(0).getDurum() + " " + sorted.get(1).getDurum() + " " + sorted.get(2).getDurum());
        assertEquals(3, db.countAllsecond());
        assertEquals(1, db.countSecondByDurumValue("1"));
        assertEquals(0, db.countSecondByDurumValue("01"));

        SLModel changed = second("cat", "chaton", "3");
        changed.setId((int) two);
        assertEquals(1, db.updateSecondById(changed));
        // Same ordering as above: the durums are now 1, 3, 10, so the updated row is at index 1.
        assertEquals("chaton", db.getAllSecond().get(1).getsecondLan());
        db.deleteSecond_byID((int) two);
        assertEquals(2, db.countAllsecond());

        assertTrue(db.listeyiBosaltSecondById());
        assertFalse(db.listeyiBosaltSecondById());
        assertEquals(0, db.countAllsecond());
        db.close();
    }

    @Test
    public void updateHistoryMarksAndUnmarksAFavorite() {
        // entry keeps the id InsertHistory gave it, so the same object is reused to change the
        // stored row's favorite flag.
        HistoryModel entry = saveHistory("hello", "bonjour", "0", 2, "10.01.2020 10:00:00");
        SQLController db = store();
        Cursor read = db.ReadHistory();
        assertEquals("hello", read.getString(read.getColumnIndex("text")));
        read.close();

        entry.setFavorite("1");
        assertEquals(1, db.UpdateHistory(entry));
        assertEquals("hello", db.GetAllFavorite().get(0).getText());

        entry.setFavorite("0");
        db.UpdateHistory(entry);
        // Unmarking takes the row out of the favorites but not out of storage: GetAllHistory still
        // returns it, since it lists favorites and plain rows alike.
        assertTrue(db.GetAllFavorite().isEmpty());
        assertEquals(1, db.GetAllHistory().size());
        db.close();
    }

    @Test
    public void upgradingDropsTheRowsAndMakesTheThreeTablesAnew() {
        saveHistory("hello", "bonjour", "1", 2, "10.01.2020 10:00:00");
        SQLController db = store();
        db.insertFirstLanguage(first("chat", "cat", "1"));
        db.insertSecondLanguage(second("cat", "chat", "1"));
        db.close();

        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase database = helper.getWritableDatabase();
        // onUpgrade is called by hand with versions 1 to 2 on the open database, rather than by
        // raising the schema version.
        helper.onUpgrade(database, 1, 2);
        helper.close();

        db = store();
        assertEquals(0, db.countAllFirst());
        assertEquals(0, db.countAllsecond());
        assertTrue(db.GetAllHistory().isEmpty());
        // The recreated table accepts inserts again, and its first row gets id 1.
        assertEquals(1, db.insertFirstLanguage(first("chat", "cat", "1")));
        db.close();
    }

    @Test
    public void timeAgoBucketsThePastAndGivesNullForTheFuture() {
        long minute = 60 * 1000L;
        long now = System.currentTimeMillis();
        // One case per bucket: under a minute, one minute, several minutes, exactly one hour,
        // several hours, about a day, several days.
        assertEquals("5 sec", HistoryListAdapter.getTimeAgo(now - 30 * 1000L));
        assertEquals("1 min", HistoryListAdapter.getTimeAgo(now - 90 * 1000L));
        assertEquals("10 min", HistoryListAdapter.getTimeAgo(now - 10 * minute));
        assertEquals("1 sa", HistoryListAdapter.getTimeAgo(now - 60 * minute));
        // 190 minutes is 3.17 hours, which drops to "3 Hour"; likewise 75 hours below becomes "3
        // day".
        assertEquals("3 Hour", HistoryListAdapter.getTimeAgo(now - 190 * minute));
        assertEquals("Dün", HistoryListAdapter.getTimeAgo(now - 30 * 60 * minute));
        assertEquals("3 day", HistoryListAdapter.getTimeAgo(now - 75 * 60 * minute));
        // now/1000 − 150 is in seconds, not milliseconds; the test expects it to be read as 150
        // seconds ago, which gives "2 min".
        assertEquals("2 min", HistoryListAdapter.getTimeAgo(now / 1000 - 150));
        // A time an hour ahead gives null, not a label.
        assertNull(HistoryListAdapter.getTimeAgo(now + 60 * minute));
    }
}
