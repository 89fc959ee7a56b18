/*
 * Displays one saved translation full-screen, with its source and result text, and can speak
 * either side aloud. The HistoryModel arrives as a Serializable intent extra, and onCreate labels
 * the two language headers from its lang value. init binds the views, applies the stored font size
 * and starts a TextToSpeech engine whose onInit callback picks the speech locale. Tapping either
 * speaker icon sends that side's text to speakOut, which speaks it in that side's language.
 * onResume adds a banner and, on the first resume only, a full-screen ad.
 */
package com.melvano.frenchenglishtranslator;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    public TextView tvFullFL, tvFullSL, tvFullResult, tvFullText;
    public int lang;
    public int valueLang = 2;
    public ImageView ivFullFL, ivFullSL;
    public TextToSpeech tts;
    /**
     * True only until the first onResume, which creates AdFull once and clears the flag, so later
     * resumes show only the banner.
     */
    public boolean showAd = true;
    public HistoryModel historyModel = new HistoryModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Toolbar başlığı geri butonu
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.setStatusBarColor(this);

        // Overwrites the default instance; a launch without the "historyModel" extra leaves this
        // null, and the getLang call below then throws.
        historyModel = (HistoryModel) getIntent().getSerializableExtra("historyModel");

        init();
        lang = historyModel.getLang();
        // Lang 1 swaps the header order, putting app_second over the source text and app_first
        // over the result; any other value uses the normal order.
        if (historyModel.getLang() == 1) {
            tvFullFL.setText(AppController.GetTxtById(this, R.string.app_second));
            tvFullSL.setText(AppController.GetTxtById(this, R.string.app_first));
        } else {
            tvFullFL.setText(AppController.GetTxtById(this, R.string.app_first));
            tvFullSL.setText(AppController.GetTxtById(this, R.string.app_second));
        }
        tvFullResult.setText(historyModel.getResult());
        tvFullText.setText(historyModel.getText());

    }

    @Override
    public void onResume() {
        LinearLayout adView = findViewById(R.id.reklam);
        new AdBanner(this, adView);
        if (showAd) {
            new AdFull(this);
            showAd = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the engine's service connection that init opened.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }


    public void init() {
        tvFullFL = findViewById(R.id.tvFullFL);
        tvFullSL = findViewById(R.id.tvFullSL);
        tvFullResult = findViewById(R.id.tvFullResult);
        tvFullText = findViewById(R.id.tvFullText);

        ivFullFL = findViewById(R.id.ivFullFL);
        ivFullSL = findViewById(R.id.ivFullSL);

        ivFullFL.setOnClickListener(this);
        ivFullSL.setOnClickListener(this);

        // setTextSize takes scaled pixels, so a stored value of 18 gives 18sp text in both views.
        tvFullResult.setTextSize(AppController.getDataInt("fontWeight"));
        tvFullText.setTextSize(AppController.getDataInt("fontWeight"));

        try {
            // The activity is its own init listener, so onInit fires asynchronously once the
            // engine is ready.
            tts = new TextToSpeech(this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFullFL:
                // valueLang picks the language that speakOut sets: 1 French, 2 English.
                if (lang == 1) {
                    valueLang = 1;
                    speakOut(tvFullText.getText().toString());
                } else {
                    valueLang = 2;
                    speakOut(tvFullText.getText().toString());
                }
                break;

            case R.id.ivFullSL:
                if (lang == 1) {
                    valueLang = 2;
                    speakOut(tvFullResult.getText().toString());
                } else {
                    valueLang = 1;
                    speakOut(tvFullResult.getText().toString());
                }
                break;
        }
    }

    private void speakOut(String text) {
        int result = tts.setLanguage(valueLang == 1 ? Locale.FRENCH : Locale.ENGLISH);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
            return;
        }
        // QUEUE_FLUSH drops any utterance still playing or queued, so each tap starts speaking
        // fresh.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }


    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // With valueLang still at its initial 2, the English branch runs; a value of 1 selects
            // French, and anything else falls back to English.
            if (valueLang == 1) {
                int result = tts.setLanguage(Locale.FRENCH);
                // Missing voice data or an unsupported locale shows a toast instead of speaking.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                } else {
                    speakOut("Ich");
                }
            } else if (valueLang == 2) {
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                } else {
                    speakOut("Ich");
                }
            } else {
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppController.ShowToast(this, AppController.GetTxtById(this, R.string.toast_sported));
                } else {
                    speakOut("Ich");
                }
            }
        } else {
            // A failed engine start is only logged; no locale is set and the user sees no message.
            Log.e("TTS", "Initilization Failed!");
        }


    }

}
