/*
 * Shows one of three help messages, chosen by the "mHelp" intent extra, with buttons that open the
 * app's store page or send an email through AppController. onCreate binds the views, reads the
 * extra and calls setView. onResume attaches a banner ad to the adView container.
 */
package com.melvano.frenchenglishtranslator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackInfoActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView tvHelpMessage;
    public Button btnSendEmail, btnGoPlay;
    public Integer value;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Toolbar başlığı geri butonu
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);

        adView = findViewById(R.id.adView);
        btnSendEmail = findViewById(R.id.btnSendEmail);
        btnGoPlay = findViewById(R.id.btnGoPlay);
        tvHelpMessage = findViewById(R.id.tvHelpMessage);

        btnGoPlay.setOnClickListener(this);
        btnSendEmail.setOnClickListener(this);

        // A missing extra defaults to 1, which gives the plain help text with both buttons
        // visible.
        value = getIntent().getIntExtra("mHelp", 1);
        setView(value);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;
        }
        // Returns true for every item, including ones the switch does not handle, so no item falls
        // through to the superclass.
        return true;
    }

    /**
     * Reklam eklemek için Admob kodunu çağırdık
     */

    @Override
    public void onResume() {
        // Runs on every resume; the new banner replaces the one already in adView.
        new AdBanner(this, adView);
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGoPlay:
                // Passes this app's own package name to GoAppDetail.
                AppController.GoAppDetail(this, getPackageName());
                break;

            case R.id.btnSendEmail:
                AppController.SendEmail(this);
                break;

        }
    }

    /**
     * Any value other than 1, 2 or 3 leaves the message text and button visibility as the layout
     * defines them. For 2 and 3 the store button is hidden, so only the email button remains.
     */
    public void setView(Integer val) {
        if (val == 1) {
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpInfo));
        } else if (val == 2) {
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpMessage));
            btnGoPlay.setVisibility(View.GONE);
        } else if (val == 3) {
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpNegativeComments));
            btnGoPlay.setVisibility(View.GONE);
        }
    }
}
