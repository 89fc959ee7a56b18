/*
 * Defines the SQLite schema for the translation, second-language and history tables, and lets
 * SQLiteOpenHelper create them on first open. Column names are public constants so that queries
 * elsewhere use the same names. onCreate runs the three CREATE statements, and onUpgrade throws
 * everything away and rebuilds from scratch.
 */
package com.melvano.frenchenglishtranslator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Veritabanında oluşturduğumuz tablolara ait sütunlar belirlendi.
 */

public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "database";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which here
     * drops every table and loses all stored rows.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TRANSLATION_TABLE = "translation";
    public static final String ID_COLUMN = "id";
    public static final String TEXT_COLUMN = "text";
    public static final String TRANSLATED_COLUMN = "translated";
    public static final String TEXT_DURUM = "durum";

    public static final String SECONDLANGUAGE_TABLE = "secondLang";
    public static final String HISTORY_TABLE = "history";

    public static final String H_ID = "id";
    public static final String H_TEXT = "text";
    public static final String H_RESULT = "result";
    public static final String H_FAVORITE = "favorite";
    public static final String H_LANG = "language";
    public static final String H_DATE = "date";


    public static final String CREATE_TRANSLATION_TABLE = "CREATE TABLE " + TRANSLATION_TABLE +
            "(" + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TEXT_COLUMN + " TEXT, " + TRANSLATED_COLUMN + " TEXT, " +
            TEXT_DURUM + " TEXT" + ")";

    /**
     * Uses the same columns as the translation table, reusing ID_COLUMN, TEXT_COLUMN,
     * TRANSLATED_COLUMN and TEXT_DURUM, so code that reads one table can read the other.
     */
    public static final String CREATE_SECONDLANGUAGE_TABLE = "CREATE TABLE " + SECONDLANGUAGE_TABLE +
            "(" + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TEXT_COLUMN + " TEXT, " + TRANSLATED_COLUMN + " TEXT, " +
            TEXT_DURUM + " TEXT" + ")";

    /**
     * Every history column except the id has TEXT affinity, so SQLite stores numbers written here
     * as text; a language of 1 reads back as the string "1".
     */
    public static final String CREATE_HISTORY_TABLE = "CREATE TABLE " + HISTORY_TABLE +
            "(" + H_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            H_TEXT + " TEXT, " + H_RESULT + " TEXT, " + H_FAVORITE + " TEXT, " +
            H_LANG + " TEXT, " + H_DATE + " TEXT" + ")";


    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //Tablo oluşturma
        db.execSQL(CREATE_TRANSLATION_TABLE);
        db.execSQL(CREATE_SECONDLANGUAGE_TABLE);
        db.execSQL(CREATE_HISTORY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

        // Varolan tablo varsa üzerine yazma yapıldı.
        db.execSQL("DROP TABLE IF EXISTS " + TRANSLATION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SECONDLANGUAGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE);

        // Recreates the dropped tables; without this call the database would have no tables at all
        // after an upgrade.
        onCreate(db);
    }


}
