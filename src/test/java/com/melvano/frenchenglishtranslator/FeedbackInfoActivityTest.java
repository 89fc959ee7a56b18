/*
 * Checks how the "mHelp" int extra picks FeedbackInfoActivity's message. With no extra the screen
 * shows tvHelpInfo and the store button. With 2 it shows tvHelpMessage, and with 3
 * tvHelpNegativeComments; both hide the store button. It also checks that the two buttons start
 * the store and mail intents that AppController.GoAppDetail and SendEmail build.
 */
package com.melvano.frenchenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class FeedbackInfoActivityTest extends ScreenTest {

    private FeedbackInfoActivity help(Intent intent) {
        return start(FeedbackInfoActivity.class, intent).get();
    }

    @Test
    public void theHelpExtraPicksTheMessageAndHidesTheStoreButton() {
        // An intent with no extra at all is the default case.
        FeedbackInfoActivity plain = help(new Intent());
        assertEquals(plain.getString(R.string.tvHelpInfo), plain.tvHelpMessage.getText().toString());
        assertEquals(View.VISIBLE, plain.btnGoPlay.getVisibility());

        FeedbackInfoActivity question = help(new Intent().putExtra("mHelp", 2));
        assertEquals(plain.getString(R.string.tvHelpMessage), question.tvHelpMessage.getText().toString());
        assertEquals(View.GONE, question.btnGoPlay.getVisibility());

        FeedbackInfoActivity complaint = help(new Intent().putExtra("mHelp", 3));
        assertEquals(plain.getString(R.string.tvHelpNegativeComments), complaint.tvHelpMessage.getText().toString());
        assertEquals(View.GONE, complaint.btnGoPlay.getVisibility());
        // The complaint case hides the store button but must keep the email button.
        assertEquals(View.VISIBLE, complaint.btnSendEmail.getVisibility());
    }

    @Test
    public void theButtonsOpenTheStorePageAndAMailComposer() {
        FeedbackInfoActivity activity = help(new Intent());

        activity.btnGoPlay.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call below yields the
        // mail intent.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI must name this app's own package.
        assertEquals("market://details?id=com.melvano.frenchenglishtranslator", store.getDataString());

        activity.btnSendEmail.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.mail_address), mail.getDataString());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
