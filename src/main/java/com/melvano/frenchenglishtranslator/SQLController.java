/*
 * Stores and reads three SQLite tables through one database handle: two word lists with text,
 * translation and a durum value ("translation" and "secondLang"), and a history of translations
 * ("history"). open() must run before any other method, since it creates the DataBaseHelper and
 * the writable database that every query uses, and close() releases them. The favorite column
 * splits history into two views: 0 rows form the plain history and 1 rows the favorites, each with
 * its own bulk delete. Read methods either return a Cursor left on its first row, which the caller
 * must close, or copy every row into model objects and close the cursor themselves.
 */
package com.melvano.frenchenglishtranslator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SQLController {
    /**
     * Newest first for dates stored as day.month.year time: year, month and day, then the time.
     */
    private static final String NEWEST_FIRST = "substr(date,7,4)||substr(date,4,2)||substr(date,1,2)||substr(date,12) desc";
    /**
     * Both dbhelper and database stay null until open() runs.
     */
    private DataBaseHelper dbhelper;
    private Context context;
    private SQLiteDatabase database;

    public SQLController(Context c) {
        context = c;
    }

    /**
     * Each call builds a new helper, and returning this allows new SQLController(c).open() in one
     * expression.
     */
    public SQLController open() throws SQLException {
        dbhelper = new DataBaseHelper(context);
        database = dbhelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper also closes the database it handed out; this needs a prior open().
     */
    public void close() {
        dbhelper.close();
    }

    /**
     * Rows come back unsorted; on an empty table moveToFirst returns false but the cursor is still
     * returned.
     */
    public Cursor readData() {

        String[] allColumns = {"id", "text", "durum", "translated"};

        Cursor c = database.query("translation", allColumns, null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor readDataSecond() {

        String[] allColumns = {"id", "text", "durum", "translated"};

        Cursor c = database.query("secondLang", allColumns, null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * A null where clause deletes every row, so the result is false when the table was already
     * empty.
     */
    public boolean listeyiBosaltById() {

        return database.delete("translation", null, null) > 0;
    }

    public boolean listeyiBosaltSecondById() {

        return database.delete("secondLang", null, null) > 0;
    }

    /**
     * The int id goes straight into the where clause, and an id with no row deletes nothing,
     * without error.
     */
    public void delete_byID(int id) {
        database.delete("translation", "id=" + id, null);
    }
    public void deleteSecond_byID(int id) {
        database.delete("secondLang", "id=" + id, null);
    }

    /**
     * The id is not written here; the result is the new row id from SQLiteDatabase.insert, or -1
     * if the insert fails.
     */
    public long insertFirstLanguage(FLModel sayim) {
        ContentValues values = new ContentValues();
        values.put("text", sayim.getText());
        values.put("translated", sayim.getTranslated());
        values.put("durum", sayim.getDurum());
        return database.insert("translation", null, values);
    }


    public long insertSecondLanguage(SLModel sayim) {
        ContentValues values = new ContentValues();
        // The SLModel first-language value is stored in "text" and the second-language value in
        // "translated".
        values.put("text", sayim.getfirstLan());
        values.put("translated", sayim.getsecondLan());
        values.put("durum", sayim.getDurum());
        return database.insert("secondLang", null, values);
    }

    /**
     * The date is stored as given, in the day.month.year form that the list adapter parses.
     * GetAllHistory and GetAllFavorite sort it by year, month and day, then by time.
     */
    public long InsertHistory(HistoryModel model) {
        ContentValues values = new ContentValues();
        values.put("text", model.getText());
        values.put("result", model.getResult());
        values.put("favorite", model.getFavorite());
        values.put("language", model.getLang());
        values.put("date", model.getDate());
        return database.insert("history", null, values);
    }

    public void DeleteAllHistory() {
        // Favorites survive this delete, and DeleteAllFavorite removes only favorites, so the two
        // lists are cleared independently.
        database.execSQL("Delete from history where favorite=0");
    }

    public void DeleteAllFavorite() {
        database.execSQL("Delete from history where favorite=1");
    }

    public Cursor ReadHistory() {
        String[] allColumns = {"*",};
        Cursor c = database.query("history", allColumns, null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Cursor indexes 0 to 5 follow the projection order, and moveToNext starting before the first
     * row turns an empty table into an empty list.
     */
    public List<HistoryModel> GetAllHistory() { //with favorite
        List<HistoryModel> listIsletme = new ArrayList<HistoryModel>();
        Cursor cursor = database.query("history", new String[]{"id", "text", "result", "favorite", "language", "date"},
                null, null, null, null, NEWEST_FIRST);

        while (cursor.moveToNext()) {
            HistoryModel isletmes = new HistoryModel();
            isletmes.setId(cursor.getInt(0));
            isletmes.setText(cursor.getString(1));
            isletmes.setResult(cursor.getString(2));
            isletmes.setFavorite(cursor.getString(3));
            isletmes.setLang(cursor.getInt(4));
            isletmes.setDate(cursor.getString(5));
            listIsletme.add(isletmes);
        }
        cursor.close();

        return listIsletme;
    }

    public List<HistoryModel> GetAllFavorite() {
        List<HistoryModel> listIsletme = new ArrayList<HistoryModel>();

        // With select *, indexes 0 to 5 depend on the table's own column order matching id, text,
        // result, favorite, language, date.
        Cursor cursor = database.rawQuery("select * from history where favorite = 1 order by " + NEWEST_FIRST, null);

        while (cursor.moveToNext()) {
            HistoryModel isletmes = new HistoryModel();
            isletmes.setId(cursor.getInt(0));
            isletmes.setText(cursor.getString(1));
            isletmes.setResult(cursor.getString(2));
            isletmes.setFavorite(cursor.getString(3));
            isletmes.setLang(cursor.getInt(4));
            isletmes.setDate(cursor.getString(5));
            listIsletme.add(isletmes);
        }
        cursor.close();

        return listIsletme;
    }


    public List<FLModel> getAllFirst() { //FLModel = first language
        List<FLModel> listIsletme = new ArrayList<FLModel>();
        // Casting durum to integer sorts numerically: values 2 and 10 come out as 2, 10, while a
        // text sort would give 10, 2.
        Cursor cursor = database.query("translation", new String[]{"id", "text", "translated", "durum"},
                null, null, null, null, "CAST(durum as integer) asc");
        while (cursor.moveToNext()) {
            FLModel isletmes = new FLModel();
            isletmes.setId(cursor.getInt(0));
            isletmes.setText(cursor.getString(1));
            isletmes.setTranslated(cursor.getString(2));
            isletmes.setDurum(cursor.getString(3));
            listIsletme.add(isletmes);
        }
        cursor.close();
        return listIsletme;
    }

    public List<SLModel> getAllSecond() { //SLModel= Second language
        List<SLModel> listIsletme = new ArrayList<SLModel>();
        // Same numeric durum order as getAllFirst.
        Cursor cursor = database.query("secondLang", new String[]{"id", "text", "translated", "durum"},
                null, null, null, null, "CAST(durum as integer) asc");
        while (cursor.moveToNext()) {
            SLModel isletmes = new SLModel();
            isletmes.setId(cursor.getInt(0));
            isletmes.setfirstLan(cursor.getString(1));
            isletmes.setsecondLan(cursor.getString(2));
            isletmes.setDurum(cursor.getString(3));
            listIsletme.add(isletmes);
        }
        cursor.close();
        return listIsletme;
    }

    /**
     * The count is the row total of a full select, so an empty table gives 0.
     */
    public int countAllFirst() {
        Cursor cursor = database.rawQuery("SELECT  * FROM translation", null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    public int countAllsecond() {
        Cursor cursor = database.rawQuery("SELECT  * FROM secondLang", null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    public int countByDurumValue(String id) {
        // durum is passed as a bound argument, so only rows whose stored value equals this string
        // are counted.
        Cursor cursor = database.rawQuery("select * from translation where durum=?", new String[]{String.valueOf(id)});
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    public int countSecondByDurumValue(String id) {
        Cursor cursor = database.rawQuery("select * from secondLang where durum=?", new String[]{String.valueOf(id)});
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * The lookup only echoes back the same id, so the update matches the model's id. If no row has
     * that id, nothing changes and 0 is returned.
     */
    public long UpdateHistory(HistoryModel historyModel) {
        Cursor cursor = database.rawQuery("select * from history where id='" + historyModel.getId() + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        ContentValues values = new ContentValues();
        // Only the favorite column is written, so text, result, language and date keep their
        // stored values.
        values.put("favorite", historyModel.getFavorite());

        // update returns the number of rows changed, 1 for a matching id and 0 otherwise, and that
        // count is logged and returned.
        long result = database.update("history", values, "id = ?",
                new String[]{String.valueOf(historyModel.getId())});
        cursor.close();

        Log.d("Update Result:", "=" + result);

        return result;
    }

    /**
     * Overwrites text, translated and durum of the row with the model's id and returns the changed
     * row count, 0 when no row matches.
     */
    public long updateFirstById(FLModel sayim) {
        Cursor cursor = database.rawQuery("select * from translation where id='" + sayim.getId() + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        ContentValues values = new ContentValues();
        values.put("text", sayim.getText());
        values.put("translated", sayim.getTranslated());
        values.put("durum", sayim.getDurum());
        long result = database.update("translation", values, "id = ?",
                new String[]{String.valueOf(sayim.getId())});
        cursor.close();
        Log.d("Update Result:", "=" + result);
        return result;
    }

    /**
     * Same as updateFirstById on secondLang, mapping first-language text to "text" and
     * second-language text to "translated".
     */
    public long updateSecondById(SLModel sayim) {
        Cursor cursor = database.rawQuery("select * from secondLang where id='" + sayim.getId() + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        ContentValues values = new ContentValues();
        values.put("text", sayim.getfirstLan());
        values.put("translated", sayim.getsecondLan());
        values.put("durum", sayim.getDurum());
        long result = database.update("secondLang", values, "id = ?",
                new String[]{String.valueOf(sayim.getId())});
        cursor.close();
        Log.d("Update Result:", "=" + result);
        return result;
    }

}
