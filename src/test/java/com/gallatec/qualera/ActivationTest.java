/*
 * Robolectric tests that reach activation, purchase, the guardian portal and start-up from the
 * home screen, type or tap as a user would, then read the dialog text the app shows. Each test
 * starts its own server through ServerHost and stops it afterwards. Static state, namely the
 * activated flag, the user's country and the purchase list in sg, is reset around every test so
 * one test cannot leak into the next. Dialog text is gathered by walking the view tree. Because
 * answers come from background work, waitForDialog polls the main looper for up to ten seconds.
 */
package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.UserTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import appserver.AppServer;
import unnamed.AppConfig;
import unnamed.PayOptionsFragment;
import unnamed.PayloadBuilder;
import unnamed.PinFragment;
import unnamed.sg;

/**
 * Activation, buying a key, the guardian portal, the AI tutor and the start-up messaging, driven
 * from the home screen the way the user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    /**
     * Created in notActivated and stopped in clearPurchases, so each test gets a server of its
     * own.
     */
    private AppServer server;

    @Before
    public void notActivated() throws Exception {
        // a fresh install: whatever an earlier test left, no key and no country yet
        AppConfig.activated = false;
        UserTable.getInstance().country = "";
        server = ServerHost.start();
    }

    @After
    public void clearPurchases() {
        // unacknowledgedPurchaseIsSentForAcknowledgement adds to this static list; replacing the
        // list keeps that purchase out of later tests.
        sg.purchases = new ArrayList();
        // Reset again because buyButtonOutsideNigeriaAlsoAnswersUnpaid sets a country.
        UserTable.getInstance().country = "";
        server.stop();
    }

    @Test
    public void wrongActivationKeyLeavesAppNotActivated() throws Exception {
        ProActActivity activity = openActivation();
        ((EditText) activity.findViewById(R.id.activation_key)).setText("WRONG-KEY-0000");
        activity.findViewById(R.id.proceed).performClick();
        // The refusal comes from background work, so the flags are only read after 300 ms of
        // looper time.
        AppStart.settle(300);

        assertFalse(AppConfig.activated);
        // The empty default passed to getString means the test also passes when act_key was never
        // stored.
        assertEquals("", prefs().getString("act_key", ""));
    }

    @Test
    public void pinCheckIsRefusedWithNoSmsOffer() throws Exception {
        PinFragment pin = pinTab("7K2M9Q4X8B3N");
        pin.proceedButton.performClick();
        // Proceed waits for the server's answer: a refusal, and no SMS is offered
        assertFalse(pin.proceedButton.isEnabled());
        // waitForDialog returns whatever the latest dialog shows even after a ten-second timeout
        // without a match, so a timeout is caught by the contains checks below.
        String shown = waitForDialog("Oops...");
        assertTrue(shown.contains("The PIN could not be verified"));
        assertFalse(shown.contains("Send SMS"));
        // The button is only enabled again once the answer has been shown.
        assertTrue(pin.proceedButton.isEnabled());
        assertFalse(AppConfig.activated);
    }

    @Test
    public void pinIsOfferedBySmsWhenTheServerCannotBeReached() throws Exception {
        ServerHost.unreachable();
        String validPin = "7K2M9Q4X8B3N";
        PinFragment pin = pinTab(validPin);
        pin.proceedButton.performClick();
        // no online check can be made: the app offers the PIN by SMS
        waitForDialog("Send SMS");
        assertTrue(pin.proceedButton.isEnabled());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProActActivity activity = (ProActActivity) pin.getActivity();

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertTrue(sms.getDataString().startsWith("smsto:"));
        // Only the start and the end of the body are checked, so whatever the app puts between
        // "ACTIVATE * " and the PIN is free to vary.
        assertTrue(sms.getStringExtra("sms_body").startsWith("ACTIVATE * "));
        assertTrue(sms.getStringExtra("sms_body").endsWith(" * " + validPin));
        assertFalse(AppConfig.activated);
    }

    @Test
    public void googlePlayAnswersUnpaidAndBillingCannotStart() throws Exception {
        ProActActivity activity = openActivation();
        buyButton(activity).performClick();

        // no purchase: the server is asked to start billing, and it refuses
        assertTrue(waitForDialog("Launching Billing").contains("this server takes no payment"));
        assertFalse(AppConfig.activated);
    }

    @Test
    public void buyButtonOutsideNigeriaAlsoAnswersUnpaid() throws Exception {
        UserTable.getInstance().country = "GHANA";
        ProActActivity activity = openActivation();
        // The activity's own buyButton field is tapped here, not the tab's button that the
        // buyButton helper finds for an empty country, and the same refusal is expected.
        activity.buyButton.performClick();

        assertTrue(waitForDialog("Launching Billing").contains("this server takes no payment"));
        assertFalse(AppConfig.activated);
    }

    @Test
    public void unacknowledgedPurchaseIsSentForAcknowledgement() throws Exception {
        // The productId is examBody in lower case followed by productSuffix, and the JSON marks
        // the purchase as not acknowledged.
        String product = AppConfig.examBody.toLowerCase() + AppConfig.productSuffix;
        Purchase purchase = new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"t1\",\"acknowledged\":false}", "");
        sg.purchases.add(purchase);
        ProActActivity activity = openActivation();
        buyButton(activity).performClick();

        // the server refuses to acknowledge it, and the sheet says so
        assertTrue(waitForDialog("this server takes no payment").contains("Processing Purchase"));
        // assertSame shows that the controller kept the very Purchase object placed in
        // sg.purchases.
        assertSame(purchase, activity.purchaseController.purchase);
        assertFalse(AppConfig.activated);
    }

    @Test
    public void onlineAndBankPaymentsStopAtTheirOwnChecks() throws Exception {
        ProActActivity activity = openActivation();
        // Called only to switch to the third tab; the returned button is not clicked.
        buyButton(activity);
        View pay = fragment(activity, PayOptionsFragment.class).getView();
        // Read before typing, so the last check shows that the refused payment left the stored
        // e-mail unchanged.
        String email = UserTable.getInstance().email;
        ((EditText) pay.findViewById(R.id.email_address)).setText("learner@example.com");
        pay.findViewById(R.id.proceed).performClick();
        // the server opens no payment portal, and the profile keeps its e-mail
        assertTrue(waitForDialog("Oops...").contains("this server takes no payment"));
        assertEquals(email, UserTable.getInstance().email);

        ((EditText) pay.findViewById(R.id.depositor_name)).setText("Ada Obi");
        ((Spinner) pay.findViewById(R.id.payment_method)).setSelection(1);
        pay.findViewById(R.id.smsProceedBtn).performClick();
        AppStart.settle(200);
        // the bank list comes from the config, which cannot be read, so no bank can be chosen
        assertTrue(text(activity.getWindow().getDecorView()).contains("You provided an invalid bank name."));
        assertFalse(AppConfig.activated);
    }

    @Test
    public void guardianPortalNeedsActivationAndPortal() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.navigationView.getMenu().performIdentifierAction(R.id.uploadDataMenu, 0);
        // Both menu answers are read straight from the latest dialog with no waiting, so they come
        // without background work.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("You have not activated this product."));

        home.navigationView.getMenu().performIdentifierAction(R.id.visitGuardianPortalMenu, 0);
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("The guardian portal is not available yet"));
    }

    @Test
    public void unreadableConfigSendsNoWelcomeMessages() {
        // Only the home screen is built; nothing else is opened.
        Robolectric.buildActivity(StartActivity.class).setup();

        // the config cannot be decrypted, so the start stops before the welcome messages
        assertFalse(AppConfig.initialized);
        // 0L is both the default given to getLong and the expected value, so an absent __install__
        // key passes.
        assertEquals(0L, prefs().getLong("__install__", 0L));
    }

    /** The activation screen as the home screen's Activate button opens it. */
    private static ProActActivity openActivation() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.activate_button).performClick();
        // The intent the Activate button started is taken from the shadow and used to build the
        // activation screen, so that screen starts with whatever the home screen put on it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ProActActivity activity = Robolectric.buildActivity(ProActActivity.class, intent).setup().get();
        AppStart.settle(200);
        return activity;
    }

    /** The PIN tab with a PIN and a mobile number typed in. */
    private static PinFragment pinTab(String pinText) throws Exception {
        ProActActivity activity = openActivation();
        // Page 1 of the pager is the PIN tab; the settle lets the pager attach its fragment before
        // fragment looks it up.
        activity.viewPager.setCurrentItem(1);
        AppStart.settle(200);
        PinFragment pin = (PinFragment) fragment(activity, PinFragment.class);
        pin.pinText.setText(pinText);
        pin.mobileText.setText("+2348012345678");
        return pin;
    }

    /** The Google Play button of the "Buy Activation Key" tab (the user's country is empty). */
    private static View buyButton(ProActActivity activity) throws Exception {
        // Page 2 is the "Buy Activation Key" tab.
        activity.viewPager.setCurrentItem(2);
        AppStart.settle(200);
        return fragment(activity, PayOptionsFragment.class).getView().findViewById(R.id.buy_button);
    }

    private static Fragment fragment(ProActActivity activity, Class<?> type) {
        // Returns the first attached fragment of the class; a missing tab fails the test with an
        // AssertionError instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static String waitForDialog(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        String shown = "";
        while (System.currentTimeMillis() < end && !shown.contains(text)) {
            // Each round moves the main looper's clock on by 100 ms and then sleeps 20 ms of real
            // time so background threads can answer; the loop ends once the latest dialog contains
            // the text or after 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            shown = dialogText(ShadowDialog.getLatestDialog());
        }
        return shown;
    }

    private static String dialogText(Dialog dialog) {
        // With no dialog shown yet the text is empty, so the polling loop keeps going instead of
        // throwing.
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Depth-first: a TextView's text, buttons included since Button extends TextView, is
        // appended with a newline before the texts of a group's children, so a title and then a
        // message give "title", newline, "message", newline.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static SharedPreferences prefs() {
        // act_key and __install__ are read from the SharedPreferences held by PayloadBuilder's
        // singleton.
        return (SharedPreferences) PayloadBuilder.getInstance().preferences;
    }
}
