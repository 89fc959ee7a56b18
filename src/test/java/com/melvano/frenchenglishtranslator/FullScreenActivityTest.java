package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FullScreenActivityTest extends ScreenTest {

    private FullScreenActivity show(int lang) {
        HistoryModel model = new HistoryModel();
        model.setText("source");
        model.setResult("result");
        model.setLang(lang);
        return start(FullScreenActivity.class, new Intent().putExtra("historyModel", model)).get();
    }

    @Test
    public void showsBothSidesUnderTheirLanguagesAtTheStoredSize() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("fontWeight", 24).commit();

        FullScreenActivity english = show(2);
        assertEquals("English", english.tvFullFL.getText().toString());
        assertEquals("French", english.tvFullSL.getText().toString());
        assertEquals("source", english.tvFullText.getText().toString());
        assertEquals("result", english.tvFullResult.getText().toString());
        float sp = english.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24 * sp, english.tvFullText.getTextSize(), 0.01);
        assertEquals(24 * sp, english.tvFullResult.getTextSize(), 0.01);

        FullScreenActivity french = show(1);
        assertEquals("French", french.tvFullFL.getText().toString());
        assertEquals("English", french.tvFullSL.getText().toString());
    }
}
