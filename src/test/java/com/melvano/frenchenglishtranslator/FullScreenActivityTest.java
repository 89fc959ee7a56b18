/*
 * Checks FullScreenActivity started with a HistoryModel whose lang orders the two languages: 2
 * labels the text English and the result French, and 1 the reverse. The text size must come from
 * the "fontWeight" preference. Each speaker icon must speak its own side in that side's locale
 * through the screen's TextToSpeech, or show toast_sported when the locale is unavailable.
 */
package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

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
        // commit writes the value before the screen starts. 24 differs from the 18 that getDataInt
        // returns for a missing key, so the assertion proves the stored value was read.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("fontWeight", 24).commit();

        FullScreenActivity english = show(2);
        assertEquals("English", english.tvFullFL.getText().toString());
        assertEquals("French", english.tvFullSL.getText().toString());
        assertEquals("source", english.tvFullText.getText().toString());
        assertEquals("result", english.tvFullResult.getText().toString());
        // getTextSize reports pixels, so the expected size is 24 sp times the scaled density.
        float sp = english.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24 * sp, english.tvFullText.getTextSize(), 0.01);
        assertEquals(24 * sp, english.tvFullResult.getTextSize(), 0.01);

        FullScreenActivity french = show(1);
        assertEquals("French", french.tvFullFL.getText().toString());
        assertEquals("English", french.tvFullSL.getText().toString());
    }

    private static void assertSpoken(FullScreenActivity activity, int speaker, String text, Locale language) {
        activity.findViewById(speaker).performClick();
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        assertEquals(text, tts.getLastSpokenText());
        assertEquals(language, tts.getCurrentLanguage());
    }

    @Test
    public void eachSpeakerSpeaksItsSideInItsOwnLanguage() {
        // ShadowTextToSpeech reports only added locales as available; adding both lets every
        // speaker speak.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);

        FullScreenActivity english = show(2);
        assertSpoken(english, R.id.ivFullFL, "source", Locale.ENGLISH);
        assertSpoken(english, R.id.ivFullSL, "result", Locale.FRENCH);

        FullScreenActivity french = show(1);
        // With lang 1 the sides swap: the result is spoken in English, the source in French.
        assertSpoken(french, R.id.ivFullSL, "result", Locale.ENGLISH);
        assertSpoken(french, R.id.ivFullFL, "source", Locale.FRENCH);
    }

    @Test
    public void anUnsupportedLanguageShowsTheToastInsteadOfSpeaking() {
        // Only English is available, so the French side (ivFullSL when lang is 2) must speak
        // nothing and show the toast.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        FullScreenActivity activity = show(2);

        activity.ivFullSL.performClick();

        assertNull(shadowOf(activity.tts).getLastSpokenText());
        assertEquals(activity.getString(R.string.toast_sported), ShadowToast.getTextOfLatestToast());
    }
}
