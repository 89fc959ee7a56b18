/*
 * Checks how four screens close and which ads they show. The toolbar's up arrow must close
 * HistoryActivity, FavoriteActivity, FullScreenActivity and FeedbackInfoActivity with a slide
 * transition, and so must the back key on the two lists. After a pause and resume, each screen
 * must hold exactly one banner. Only the history and full-screen screens may add a full-screen ad.
 * Every screen is started through ScreenTest.start with the same intent, whose HistoryModel extra
 * gives FullScreenActivity an entry to show.
 */
package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class BackAndAdsTest extends ScreenTest {

    /**
     * The extra is stored under "historyModel", the key FullScreenActivity reads; start() sets the
     * screen up and settles its queued work before returning.
     */
    private ActivityController<? extends Activity> open(Class<? extends Activity> type) {
        HistoryModel model = new HistoryModel();
        model.setText("source");
        model.setResult("result");
        return start(type, new Intent().putExtra("historyModel", model));
    }

    /**
     * Finishing alone is not enough: the transition the shadow records must be pull_in_left for
     * the entering screen and push_out_right for the leaving one.
     */
    private static void assertClosedWithTheSlide(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.pull_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_out_right, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void theToolbarArrowClosesEachScreenWithTheSlide() {
        for (Class<? extends Activity> type : new Class[]{HistoryActivity.class, FavoriteActivity.class,
                FullScreenActivity.class, FeedbackInfoActivity.class}) {
            Activity activity = open(type).get();
            ViewGroup toolbar = activity.findViewById(R.id.toolbar);
            // The up arrow is an ImageButton child of the toolbar, so clicking each ImageButton
            // child finds it without relying on its index.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertClosedWithTheSlide(activity);
        }
    }

    @Test
    public void theBackKeyClosesTheListsWithTheSlide() {
        for (Class<? extends Activity> type : new Class[]{HistoryActivity.class, FavoriteActivity.class}) {
            Activity activity = open(type).get();
            // onKeyDown is called directly, so this exercises the screens' own key handler rather
            // than the framework's back dispatch.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertClosedWithTheSlide(activity);
        }
    }

    @Test
    public void eachScreenShowsOneBannerAfterResumingAndTheHistoryAndFullScreenOneFullScreenAd() {
        Class[] types = {HistoryActivity.class, FullScreenActivity.class, FavoriteActivity.class,
                FeedbackInfoActivity.class};
        // Parallel to types: FeedbackInfoActivity hosts its banner in adView, the other three in
        // reklam.
        int[] containers = {R.id.reklam, R.id.reklam, R.id.reklam, R.id.adView};
        for (int i = 0; i < types.length; i++) {
            int before = fullScreenAds();
            ActivityController<? extends Activity> controller = open(types[i]);
            // The screen is resumed a second time before settling; the single-child assertion then
            // requires that resuming again does not add a second AdView.
            controller.pause().resume();
            settle();
            Activity activity = controller.get();
            ViewGroup container = activity.findViewById(containers[i]);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
            // Shown dialogs pile up across the loop, so each screen is measured against the count
            // taken just before it started. Indexes 0 and 1 (history, full screen) must add one,
            // and favorites and feedback none.
            assertEquals(i < 2 ? 1 : 0, fullScreenAds() - before);
        }
    }

    /**
     * Counts only dialogs whose class is exactly Dialog, so AlertDialog subclasses such as the
     * clear-confirmation dialogs are not counted; each one found is taken as one full-screen ad.
     */
    private static int fullScreenAds() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getClass() == Dialog.class) {
                count++;
            }
        }
        return count;
    }
}
