/*
 * Base of the tests that start the app's screens under Robolectric. Background tasks are queued
 * and run by settle(), which then runs what they posted to the main thread.
 */
package com.melvano.frenchenglishtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Robolectric gives each test a fresh application, with its database and preferences reset, so
 * rows saved in one test do not reach the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * AsyncTasks sent to this executor wait until runAll; one executor exists per test instance.
     */
    final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void queueBackgroundTasks() {
        // Installed before every test, so tasks the screens start do not run on their own and the
        // tests decide when results arrive.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * Background tasks run first, then the main looper idles so their post-execute callbacks run.
     * A task started from one of those callbacks stays queued until the next settle().
     */
    void settle() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible before its queued
        // work is settled.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    static SQLController store() {
        return new SQLController(RuntimeEnvironment.getApplication()).open();
    }

    static HistoryModel saveHistory(String text, String result, String favorite, int lang, String date) {
        HistoryModel model = new HistoryModel();
        model.setText(text);
        model.setResult(result);
        model.setFavorite(favorite);
        model.setLang(lang);
        model.setDate(date);
        SQLController db = store();
        // The id InsertHistory returns is kept on the model, so tests can update that row or
        // compare it with the entry a screen passes on.
        model.setId((int) db.InsertHistory(model));
        db.close();
        return model;
    }
}
