/*
 * Shows the saved favorite translations in a list and lets the user clear them. onCreate sets up
 * the toolbar and starts GetHistoryTask, which reads the favorites off the UI thread. Back on the
 * UI thread, the task either fills the ListView through a HistoryListAdapter or shows the no-data
 * view. Tapping a row calls onButtonClickHistory, which opens FullScreenActivity with that entry.
 * The floating button and the toolbar trash action both go through the same confirm-then-delete
 * dialog, and the adapter field is shared between the task and the delete path.
 */
package com.melvano.frenchenglishtranslator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity implements HistoryListAdapter.HistoryButtonListener {

    public HistoryListAdapter adapter;
    public ListView lv;
    /**
     * Replaced wholesale by the task's result in onPostExecute, so it becomes null if the load
     * returns null.
     */
    public ArrayList<HistoryModel> model;
    public GetHistoryTask task;
    /**
     * Starts false, so onResume creates the full-screen AdFull only after something sets this
     * flag; it is reset after one use.
     */
    public boolean showAd;
    public FloatingActionButton fab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Toolbar başlığı geri butonu
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);

        model = new ArrayList<>();
        lv = findViewById(R.id.lvFavorite);

        task = new GetHistoryTask(this);
        // Runs after setContentView and after lv is found, because onPostExecute attaches the
        // adapter to lv.
        task.execute((Void) null);


        //Favori sekmesindeki tüm kayıtları silmek için kullandığımız FloatingActionButton ataması yapıldı.
        fab = findViewById(R.id.fab);

        //Girilen metinlerin tümünü silmek için kullandığımız metot.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteAll();
            }
        });

    }

    @Override
    public void onResume() {
        LinearLayout adView = findViewById(R.id.reklam);
        // A new AdBanner is made on every resume; its banner view replaces the one already in
        // the reklam layout.
        new AdBanner(this, adView);
        if (showAd) {
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Closes the progress dialog of a load that has not finished, which would leak its window.
        task.Dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Action Bar da çöp kutusu ikonu aktif edildi.
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_delete, menu);
        return true;
    }


    /**
     * Action bar daki çöp kutusuna tıklandığında önce kullanıcıya onay mesajı vermek için alert dialog gönderildi.
     *
     * @return true
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;

            case R.id.action_delete:
                // Shares the confirmation dialog with the floating button, so both delete paths
                // behave the same way.
                DeleteAll();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Fiziksel geri tuşuna basıldığında yine aynı hareket tanımlanmıştır.
     *
     * @return true
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            return true;
        }

        return super.onKeyDown(keyCode, e);
    }

    /**
     * Nothing is deleted until the positive button is pressed; cancel only dismisses the dialog.
     */
    public void DeleteAll() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppController.GetTxtById(this, R.string.alert_delete_title));
        builder.setMessage(AppController.GetTxtById(this, R.string.alert_delete_desc));
        builder.setPositiveButton(AppController.GetTxtById(this, R.string.alert_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                TextView tvNoData = findViewById(R.id.tvNoData);
                tvNoData.setVisibility(View.VISIBLE);
                // The no-data label is shown before the store is cleared and the list emptied, so
                // the screen shows an empty state even when no adapter exists.
                AppController.DeleteFavorite();
                // Liste boşken adapter hiç oluşturulmaz
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        builder.setNegativeButton(AppController.GetTxtById(this, R.string.alert_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onButtonClickHistory(HistoryModel model) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        // HistoryModel travels as a Serializable extra; FullScreenActivity reads it back under the
        // same "historyModel" key.
        intent.putExtra("historyModel", model);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }


    public class GetHistoryTask extends AsyncTask<Void, Void, ArrayList<HistoryModel>> {

        /**
         * Held weakly so a pending task does not keep a finished activity alive; onPostExecute
         * checks it before touching any views.
         */
        private final WeakReference<Activity> activityWeakRef;
        /**
         * Created with the outer activity as context when the task is built, shown in
         * onPreExecute, and dismissed in onPostExecute once a list arrives, or in onDestroy.
         */
        private ProgressDialog Dialog = new ProgressDialog(FavoriteActivity.this);

        public GetHistoryTask(Activity context) {
            this.activityWeakRef = new WeakReference<Activity>(context);
        }


        @Override
        protected ArrayList<HistoryModel> doInBackground(Void... voids) {
            // Runs on a background thread; the cast means ListFavorite must return an actual
            // ArrayList, or a ClassCastException is thrown here.
            return (ArrayList<HistoryModel>) AppController.ListFavorite();
        }

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(final ArrayList<HistoryModel> historyModels) {

            // Skips all UI work if the activity was collected or is closing, so no views or
            // dialogs are touched after finish.
            if (activityWeakRef.get() == null || activityWeakRef.get().isFinishing()) {
                return;
            }
            model = historyModels;
            if (historyModels != null) {
                // Only a non-empty list gets an adapter; an empty result shows the no-data label
                // and a long toast instead.
                if (historyModels.size() != 0) {
                    adapter = new HistoryListAdapter(FavoriteActivity.this, 0, historyModels);
                    lv.setAdapter(adapter);
                    // The listener is set right after setAdapter, so row buttons call back into
                    // onButtonClickHistory on this activity.
                    adapter.setHistoryButtonListener(FavoriteActivity.this);
                    Dialog.dismiss();
                } else {
                    Dialog.dismiss();
                    TextView tvNoData = findViewById(R.id.tvNoData);
                    tvNoData.setVisibility(View.VISIBLE);
                    Toast.makeText(FavoriteActivity.this, getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
