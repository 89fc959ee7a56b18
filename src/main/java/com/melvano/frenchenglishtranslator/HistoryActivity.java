/*
 * Shows the saved translation history in a list and lets the user open an entry or delete all
 * entries. onCreate starts a background task that loads the history through AppController behind a
 * progress dialog. When the load finishes and the activity is still alive, the task either
 * attaches a HistoryListAdapter and registers this activity as its click listener, or shows the
 * no-data label. Tapping a row opens FullScreenActivity with that entry. The delete button and the
 * delete menu item both go through a confirmation dialog that clears the stored history and the
 * list.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity implements HistoryListAdapter.HistoryButtonListener {

    public HistoryListAdapter adapter;
    public ListView lv;
    public ArrayList<HistoryModel> model;
    /**
     * Starts true, so each new instance shows the full-screen ad on its first resume only.
     */
    public boolean showAd = true;
    public FloatingActionButton fab;


    /**
     * Kept as a field so onDestroy can reach the progress dialog of this load.
     */
    public GetHistoryTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppController.setStatusBarColor(this);

        model = new ArrayList<>();

        lv = findViewById(R.id.lvHistory);

        // The load runs off the main thread; its result is applied in onPostExecute after onCreate
        // has returned.
        task = new GetHistoryTask(this);
        task.execute((Void) null);


        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteAll();
            }
        });


    }

    @Override
    public void onResume() {

        // A banner is built on every resume, including returns from the full-screen view, and
        // replaces the one already shown.
        LinearLayout reklam = findViewById(R.id.reklam);
        new AdBanner(this, reklam);

        // Cleared after the first show, so later resumes, such as returning from
        // FullScreenActivity, skip the full-screen ad.
        if (showAd) {
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }

    /**
     * An inner class, so it writes the activity's adapter, lv and model fields directly; the weak
     * reference is used only to check that the activity is still alive.
     */
    public class GetHistoryTask extends AsyncTask<Void, Void, ArrayList<HistoryModel>> {

        /**
         * Built with the task in onCreate, so onDestroy can always dismiss it.
         */
        private ProgressDialog Dialog = new ProgressDialog(HistoryActivity.this);
        private final WeakReference<Activity> activityWeakRef;

        public GetHistoryTask(Activity context) {
            this.activityWeakRef = new WeakReference<Activity>(context);
        }

        @Override
        protected ArrayList<HistoryModel> doInBackground(Void... voids) {

            // The cast throws ClassCastException unless the returned list is an ArrayList at
            // runtime.
            return (ArrayList<HistoryModel>) AppController.ListHistory();
        }

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Loading...");
            Dialog.show();
        }

        @Override
        protected void onPostExecute(final ArrayList<HistoryModel> historyModels) {

            // Skips all view updates once the activity is gone or finishing.
            if (activityWeakRef.get() != null && !activityWeakRef.get().isFinishing()) {
                model = historyModels;

                if(historyModels != null)
                {
                    // An empty list leaves adapter null, which DeleteAll checks before clearing
                    // it.
                    if(historyModels.size() != 0)
                    {
                        adapter = new HistoryListAdapter(HistoryActivity.this, 0, historyModels);
                        lv.setAdapter(adapter);
                        adapter.setHistoryButtonListener(HistoryActivity.this);
                        Dialog.dismiss();
                    }
                    else
                    {
                        Dialog.dismiss();
                        TextView noData = findViewById(R.id.tvNoData);
                        noData.setVisibility(View.VISIBLE);
                        Toast.makeText(HistoryActivity.this, getResources().getText(R.string.no_record), Toast.LENGTH_LONG).show();
                    }

                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the progress dialog of a load that has not finished, which would leak its window.
        task.Dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_delete, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId())
        {
            // The toolbar back icon; the exit animations are the reverse of those used when
            // opening FullScreenActivity.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                result = true;
                break;

            case R.id.action_delete:
                DeleteAll();
                result =  true;
                break;

            default:
                result =  super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        switch (keyCode) {
            // The hardware back key closes the screen with the same exit animations as the toolbar
            // icon.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onButtonClickHistory(HistoryModel model) {
        Intent i = new Intent(HistoryActivity.this, FullScreenActivity.class);
        i.putExtra("historyModel", model);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Reached from both the floating button and the delete menu item; nothing is deleted unless
     * the positive button is pressed.
     */
    public void DeleteAll()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
        builder.setTitle(AppController.GetTxtById(HistoryActivity.this, R.string.alert_delete_title));
        builder.setMessage(AppController.GetTxtById(HistoryActivity.this, R.string.alert_delete_desc));
        builder.setPositiveButton(AppController.GetTxtById(HistoryActivity.this, R.string.alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The no-data label is shown before storage and list are cleared.
                TextView noData = findViewById(R.id.tvNoData);
                noData.setVisibility(View.VISIBLE);

                AppController.DeleteHistory();
                // the adapter only exists once a non-empty history was loaded
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        builder.setNegativeButton(AppController.GetTxtById(HistoryActivity.this, R.string.alert_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
