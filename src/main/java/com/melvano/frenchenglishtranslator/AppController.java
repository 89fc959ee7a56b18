/*
 * The app's Application class, named in the manifest. onCreate keeps the application context for
 * the static helpers that the screens call: strings, toasts, the status bar colour, stored
 * settings, the saved history and favorites, and the store and email intents.
 */
package com.melvano.frenchenglishtranslator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.List;

public class AppController extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static String GetTxtById(Context c, int id) {
        return c.getResources().getString(id);
    }

    /**
     * Every saved entry, favorites too, newest first.
     */
    public static List<HistoryModel> ListHistory() {
        SQLController db = new SQLController(context).open();
        List<HistoryModel> list = db.GetAllHistory();
        db.close();
        return list;
    }

    public static List<HistoryModel> ListFavorite() {
        SQLController db = new SQLController(context).open();
        List<HistoryModel> list = db.GetAllFavorite();
        db.close();
        return list;
    }

    /**
     * Deletes the ordinary history; favorites stay stored.
     */
    public static void DeleteHistory() {
        SQLController db = new SQLController(context).open();
        db.DeleteAllHistory();
        db.close();
    }

    public static void DeleteFavorite() {
        SQLController db = new SQLController(context).open();
        db.DeleteAllFavorite();
        db.close();
    }

    /**
     * A key that was never stored gives 18, which its caller uses as a text size in sp.
     */
    public static int getDataInt(String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 18);
    }

    public static void ShowToast(Context c, String text) {
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the store's page for the given package.
     */
    public static void GoAppDetail(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Opens a mail composer addressed to mail_address, with the app's name as the subject.
     */
    public static void SendEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.mail_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }
}
