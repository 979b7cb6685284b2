/*
 * Robolectric tests that drive the app's launch path the way a user reaches it: the splash screen
 * routing to registration or the start screen, the start screen's cards and drawer, profile
 * editing and username creation, inbox messages and notification actions, and the install-referrer
 * flag. The current user cache, the database singleton and the country list live for the whole
 * process, so newUser resets them around every test. registered writes a user row and drops the
 * cache, and openStart and openProfile build on it. Tests that need the server start it through
 * ServerHost and stop it in a finally block. Work done off the main thread is awaited by loops
 * that call AppStart.settle(50) up to 100 times and stop once the expected state appears.
 */
package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.NotifyTable;
import com.qualera.db.UsageTable;
import com.qualera.db.UserTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import appserver.AppServer;
import unnamed.AppConfig;
import unnamed.PayloadBuilder;
import unnamed.ReferrerClient;

/**
 * The start (launcher, registration, home screen), the home screen's drawer and the profile,
 * driven the way the user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Running both before and after means a test starts clean even if the previous one failed
     * halfway, and leaves nothing behind for other test classes.
     */
    @Before
    @After
    public void newUser() throws Exception {
        // The current user, the database and the country list are process-wide: each test starts
        // (and leaves) none.
        forgetUser();
        // AppDB keeps its singleton in a private static field, which only reflection can reach.
        Field db = AppDB.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        // The database is closed before the field is cleared, so the next test never reuses it or
        // its open handle.
        if (db.get(null) != null) {
            ((AppDB) db.get(null)).close();
            db.set(null, null);
        }
        // Tests that need countries add them to this fresh list; an empty list gives the spinner
        // no country to select.
        AppConfig.countryNames = new ArrayList();
    }

    @Test
    public void newUserRegistersAndReachesStart() throws Exception {
        // The config (and with it the country list) cannot be read here; the list it would load is given.
        AppConfig.countryNames.add("GHANA");
        // setup() runs the activity through create, start and resume. With no stored user, the
        // splash screen's next screen should be registration.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppStart.waitForNextScreen(splash, 10000);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // The form's rows are addressed by position: 0 is the name, 1 the e-mail and 3 the country
        // spinner. Row 2 is left as it is.
        ViewGroup form = register.findViewById(R.id.item_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Obi");
        ((EditText) form.getChildAt(1).findViewById(R.id.text_edit_box)).setText("ada.obi@mail.com");
        ((Spinner) form.getChildAt(3).findViewById(R.id.spinner_edit_box)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.register_btn).performClick();

        // A valid form is saved and the app moves on to the start screen.
        next = AppStart.waitForNextScreen(register, 5000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // storedUser waits for the background save, so the country is read from the database
        // rather than from the cached instance.
        assertEquals("GHANA", storedUser("Ada Obi").country);
    }

    @Test
    public void registeredUserGoesStraightToStart() throws Exception {
        // With a complete profile stored, the splash screen skips registration.
        registered();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppStart.waitForNextScreen(splash, 10000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // the Practice card counts the bank's questions
        StartActivity home = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // text() joins every label inside the card grid, so the count is found whatever card holds
        // it.
        assertTrue(text(home.findViewById(R.id.menu_item_container)).contains("With 36 questions"));
    }

    @Test
    public void registerRefusesAnInvalidEmail() throws Exception {
        // No country is added here, so the form is refused on the e-mail alone.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ViewGroup form = register.findViewById(R.id.item_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Obi");
        ((EditText) form.getChildAt(1).findViewById(R.id.text_edit_box)).setText("ada.obi-at-mail");
        register.findViewById(R.id.register_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A refused form starts no activity and keeps the screen open.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
        // UserTable.getInstance() reloads from the database after newUser, so this shows the
        // invalid address was never stored.
        assertEquals("", UserTable.getInstance().email);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerTakesAnEmailWithATwoPartDomain() throws Exception {
        // The e-mail's domain has two dots after the @ ("mail.com.gh"); a rule that accepted only
        // one suffix would stop the form here.
        AppConfig.countryNames.add("GHANA");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ViewGroup form = register.findViewById(R.id.item_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Obi");
        ((EditText) form.getChildAt(1).findViewById(R.id.text_edit_box)).setText("ada.obi@mail.com.gh");
        ((Spinner) form.getChildAt(3).findViewById(R.id.spinner_edit_box)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.register_btn).performClick();

        Intent next = AppStart.waitForNextScreen(register, 5000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The whole address is stored, including the last part "gh".
        assertEquals("ada.obi@mail.com.gh", storedUser("Ada Obi").email);
    }

    @Test
    public void startShowsItsCardsAndItsDrawerOpens() throws Exception {
        StartActivity start = openStart();
        // Cards are found by their label text rather than their position, so reordering them does
        // not break the loop.
        GridLayout cards = start.findViewById(R.id.menu_item_container);
        // each card and button opens the screen its label names
        int[] labels = {R.string.note_title, R.string.search_title, R.string.result_history_name,
                R.string.performance_analysis_title, R.string.leaderboard_name, R.string.bookmark_name};
        // This array pairs with labels by index: clicking the card at labels[i] must open
        // screens[i].
        Class[] screens = {NoteActivity.class, QuestionSearchActivity.class, ResultHistoryActivity.class,
                AnalysisActivity.class, LeaderboardActivity.class, BookmarkActivity.class};
        for (int i = 0; i < labels.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the click just made. A missing label gives index -1, getChildAt(-1) returns null and
            // the click throws.
            cards.getChildAt(indexOf(cards, start.getString(labels[i]))).performClick();
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
        // The card at position 0 is reached by position, not by label.
        cards.getChildAt(0).performClick();
        assertEquals(SelectExamActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.notify_icon).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.activate_button).performClick();
        assertEquals(ProActActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // the toolbar's drawer button opens the drawer (it slides in as frames are drawn)
        navigationButton(start.toolbar).performClick();
        // The drawer's slide runs only as frames are drawn, so isDrawerOpen would still be false
        // without these frames.
        frames(start);
        assertTrue(start.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The drawer header shows the name written by registered().
        assertEquals("Ada Obi", ((TextView) start.headerView.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void drawerInfoItemsShowTheirTexts() throws Exception {
        StartActivity start = openStart();
        // not activated: no key to show
        drawerItem(start, R.id.activationKeyMenu);
        // The activation key item's dialog shows the "not activated" text because no key is
        // stored.
        assertTrue(dialogText().contains(start.getString(R.string.not_activated_title)));
        // the app's name has its coded default when the config cannot be read
        assertFalse(dialogText().contains("null"));
        drawerItem(start, R.id.licenseMenu);
        assertTrue(dialogText().contains("An activation key is meant for one Phone/Tablet."));
        drawerItem(start, R.id.channelMenu);
        // With no channel url configured, the item reports that it is missing instead of opening
        // anything.
        assertTrue(dialogText().contains("The url is not available."));
        drawerItem(start, R.id.aboutQualeraMenu);
        assertEquals(AboutActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        drawerItem(start, R.id.shareMenu);
        Intent share = shadowOf(start).getNextStartedActivity();
        // Share goes through a chooser, not directly to one app.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void feedbackReachesTheServerWhichReplies() throws Exception {
        // ServerHost points app.host at a local server on a free port and gives the active network
        // the INTERNET capability.
        AppServer server = ServerHost.start();
        try {
            StartActivity start = openStart();
            drawerItem(start, R.id.feedbackMenu);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The comment field is the first EditText in the dialog's view tree.
            EditText comment = findView(dialog.getWindow().getDecorView(), EditText.class);
            comment.setText("The practice questions are clear.");
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // the reply's handler shows the server's answer and opens an e-mail to the support address
            Intent next = AppStart.waitForNextScreen(start, 10000);
            // StartActivity's request for the notification permission may come first
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The first intent was the permission request, so the e-mail chooser is the next
                // one.
                next = AppStart.waitForNextScreen(start, 10000);
            }
            assertTrue(dialogText().contains("Thank you for your commendation feedback."));
            assertEquals(Intent.ACTION_CHOOSER, next.getAction());
            Intent email = next.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            // For a mailto: URI the scheme-specific part is the bare address.
            assertEquals("support@examprep.example", email.getData().getSchemeSpecificPart());
            // The app's user is the server's first record, and its first feedback entry is the one
            // just sent.
            Map<String, String> held = server.users.all().get(0).feedback.get(0);
            assertEquals("The practice questions are clear.", held.get("message"));
            // No category was picked in the dialog, so the value it starts with is the one sent.
            assertEquals("Commendation", held.get("category"));
            // The sender combines the stored name and e-mail, with the e-mail in angle brackets.
            assertEquals("Ada Obi <ada.obi@mail.com>", held.get("sender"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void editedProfileIsSavedAndSynced() throws Exception {
        // Without a server the sync could never complete and the poll below would use up all its
        // rounds.
        AppServer server = ServerHost.start();
        try {
            ProfileActivity profile = openProfile();
            ViewGroup form = profile.findViewById(R.id.item_container);
            ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Okafor");
            // Saving writes the database on a background thread, which storedUser waits for.
            profile.findViewById(R.id.save_btn).performClick();
            assertEquals("Ada Okafor", storedUser("Ada Okafor").name);
            // a profile with a valid e-mail is synced: the server keeps it
            for (int i = 0; i < 100 && server.users.all().isEmpty(); i++) {
                AppStart.settle(50);
            }
            // Up to 100 rounds of settle(50) allow for the sync request; if it never lands, get(0)
            // throws on the empty list.
            assertEquals("Ada Okafor", server.users.all().get(0).profile.get("name"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void usernameIsStoredAndATakenOneRefused() throws Exception {
        AppServer server = ServerHost.start();
        try {
            // A record for another install already holds "ada_obi", so that name is taken.
            server.users.user("another user's product key and device").username = "ada_obi";
            ProfileActivity profile = openProfile();
            // "Ada_Obi" differs from the taken name only in case and is still refused.
            createUsername(profile, "Ada_Obi");
            assertTrue(StudyToolsTest.waitForDialog("is taken").isShowing());
            // After a refusal nothing is stored locally.
            assertFalse(UserTable.getInstance().hasUsername());

            // A free name is accepted, shown on the profile and stored on both the server and the
            // device.
            createUsername(profile, "ada_okafor");
            TextView shown = profile.findViewById(R.id.username);
            for (int i = 0; i < 100 && !"ada_okafor".equals(shown.getText().toString()); i++) {
                AppStart.settle(50);
            }
            assertEquals("ada_okafor", shown.getText().toString());
            // The app's user is the second record, after the one seeded at the start of the test.
            assertEquals("ada_okafor", server.users.all().get(1).username);
            // The local database is written apart from the view update, so it is polled on its
            // own.
            for (int i = 0; i < 100 && !"ada_okafor".equals(AppDB.getDatabase().userDao().getCurrentUser().username); i++) {
                AppStart.settle(50);
            }
            assertEquals("ada_okafor", AppDB.getDatabase().userDao().getCurrentUser().username);
        } finally {
            server.stop();
        }
    }

    /** The profile screen, opened from the drawer header's edit button. */
    static ProfileActivity openProfile() throws Exception {
        // openStart stores a complete profile first, so the profile screen opens with data to
        // edit.
        StartActivity start = openStart();
        start.headerView.findViewById(R.id.edit_profile).performClick();
        // The edit button only starts the intent; the profile activity is built from that intent.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    /** Types the name in the Create Username dialog and sends it. */
    static void createUsername(ProfileActivity profile, String name) {
        // The button opens a dialog, and that dialog is the latest one shown.
        profile.findViewById(R.id.create_username_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog has a single text field, so the first EditText found is the username field.
        findView(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, which the PNG encoding and the width
     * check below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPhotoAndProfileRelaunchStraightToStartWithThePhoto() throws Exception {
        AppConfig.countryNames.add("GHANA");
        StartActivity start = openStart();
        start.headerView.findViewById(R.id.profile_picture).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // the user picks a photo from the device's images
        File picked = new File(profile.getCacheDir(), "picked.png");
        // A 60×60 PNG in the cache directory is the image the user picks.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera button starts an activity for a result, and receiveResult returns the file's
        // URI to the profile as if the user had chosen it.
        profile.findViewById(R.id.cameraFabButton).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ViewGroup form = profile.findViewById(R.id.item_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Okafor");
        // The country spinner's selection callback runs before saving.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.save_btn).performClick();
        // Saving a profile with a photo still keeps the country selected in the form.
        assertEquals("GHANA", storedUser("Ada Okafor").country);

        // the next launch
        forgetUser();
        // After forgetUser the splash screen reads the user from the database, as a new launch
        // would, and goes straight to the start screen.
        Intent next = AppStart.waitForNextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 10000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        StartActivity home = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        Bitmap photo = ((BitmapDrawable) ((ImageView) home.headerView.findViewById(R.id.profile_picture)).getDrawable()).getBitmap();
        // A width of 60 shows the header image is the picked bitmap and not a default picture.
        assertEquals(60, photo.getWidth());
    }

    @Test
    public void aSecondProfileVisitKeepsOneBlankCountry() throws Exception {
        AppConfig.countryNames.add("GHANA");
        registered();
        // The second visit checks that opening the profile again does not add another blank entry
        // to the spinner.
        for (int visit = 0; visit < 2; visit++) {
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Spinner country = ((ViewGroup) profile.findViewById(R.id.item_container)).getChildAt(3).findViewById(R.id.spinner_edit_box);
            // Two entries: the blank one at position 0 and GHANA.
            assertEquals(2, country.getCount());
            assertEquals("GHANA", country.getSelectedItem());
        }
        // Visiting the profile twice leaves the stored country unchanged.
        assertEquals("GHANA", UserTable.getInstance().country);
    }

    @Test
    public void aMessageBecomesAnInboxRowAndAPostedNotification() throws Exception {
        // the platform hands the message's data to the app's messaging service
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/ncee").putExtra("hash", "m1").putExtra("title", "Mock exam tonight")
                .putExtra("body", "Join at 8 pm.").putExtra("category", "CHALLENGE").putExtra("entry_date", "1700000000");
        // create() and startCommand deliver the message intent to the service, as the platform
        // would; 1 is its start id.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The row is inserted off the main thread, so the adapter is polled until it has an item.
        for (int i = 0; i < 100 && inbox.notificationAdapter.getItemCount() == 0; i++) {
            AppStart.settle(50);
        }
        // The adapter's source is read as a raw List and its first item cast to the table type.
        NotifyTable row = (NotifyTable) ((List) inbox.notificationAdapter.source).get(0);
        assertEquals("Mock exam tonight", row.title);
        // The entry date arrives as a string extra and is stored as a long.
        assertEquals(1700000000L, row.entryDate);
        NotificationManager manager = (NotificationManager) inbox.getSystemService(Context.NOTIFICATION_SERVICE);
        // Besides the inbox row, a notification with the same title is posted.
        assertEquals("Mock exam tonight", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // a new token is kept for the requests
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-123");
        // The new-token intent gets the next start id, 2.
        Robolectric.buildService(MessagingService.class, token).create().startCommand(0, 2);
        // The token is kept in PayloadBuilder's preferences under "_ntoken_".
        assertEquals("t-123", ((SharedPreferences) PayloadBuilder.getInstance().preferences).getString("_ntoken_", ""));
    }

    @Test
    public void aTapOnANotificationActionCountsOne() throws Exception {
        NotifyTable row = new NotifyTable();
        row.hash = "n1";
        row.title = "Results are out";
        row.body = "See the new scores.";
        row.category = "INFO";
        // The action field is a JSON array with a single action, at position 0.
        row.action = "[{\"type\":\"REDIRECT_URL\",\"key\":\"scores\",\"payload\":\"https://example.org/scores\",\"label\":\"Open\"}]";
        // Inserting directly into the database skips the messaging service; the inbox reads the
        // row from the database.
        AppDB.getDatabase().notifyDao().insertAll(new ArrayList(Arrays.asList(row)));
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Rows are laid out once the adapter gets its data, so the recycler is polled until it has
        // a child.
        for (int i = 0; i < 100 && inbox.recyclerView.getChildCount() == 0; i++) {
            AppStart.settle(50);
        }
        // The left button of the first row runs action 0.
        inbox.recyclerView.getChildAt(0).findViewById(R.id.left_button).performClick();
        UsageTable usage = null;
        for (int i = 0; i < 100 && usage == null; i++) {
            AppStart.settle(50);
            // The usage key carries the row's hash n1 and the action's position 0.
            usage = AppDB.getDatabase().usageDao().findByKey("notify_n1_action_0");
        }
        // Waiting once more after the row appears lets a second, unwanted increment show before
        // the count is checked.
        AppStart.settle(200);
        // The count must be exactly 1 for a single tap.
        assertEquals(1, AppDB.getDatabase().usageDao().findByKey("notify_n1_action_0").count);
    }

    @Test
    public void aStartSavesTheReferrerFlagAndLaterStartsAskNoMore() throws Exception {
        SharedPreferences prefs = (SharedPreferences) PayloadBuilder.getInstance().preferences;
        // Removing the flag makes the next onCreate behave like a first start.
        prefs.edit().remove("referrer_processed").commit();
        // a first start: the store has no referrer for this install
        RuntimeEnvironment.getApplication().onCreate();
        // The flag is set even when the store reports no referrer.
        assertTrue(prefs.getBoolean("referrer_processed", false));
        ReferrerClient.installReferrer = "gclid=Cj0KCQ&utm_source=google";
        try {
            RuntimeEnvironment.getApplication().onCreate();
            // Once the flag is set, a referrer that is now available is never read, so no gclid is
            // stored.
            assertEquals("", prefs.getString("gclid", ""));
        } finally {
            // The static referrer is cleared in finally so other tests see none.
            ReferrerClient.installReferrer = null;
        }
    }

    static StartActivity openStart() throws Exception {
        // The stored profile makes the start screen open with a user, as it does after
        // registration.
        registered();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Picks a drawer item the way a tap on it does. */
    static void drawerItem(StartActivity start, int id) {
        // performIdentifierAction calls the navigation view's item listener, just as a tap does.
        start.navigationView.getMenu().performIdentifierAction(id, 0);
        // Dialogs and intents started by the item are posted, so the looper is run before the
        // caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        // Only the most recent dialog is read, so each caller must check it right after the step
        // that shows it.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The first view of the given type in view's tree, depth first; null when there is none. */
    static <T extends View> T findView(View view, Class<T> type) {
        // The view is checked before its children, so a match at the root is returned without
        // walking the tree.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached only when neither the view nor any of its descendants matches.
        return null;
    }

    /** Draws the screen frame by frame, as the display would, so animations run. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The canvas matches the decor view's laid-out size; a view not yet laid out has width 0,
        // and createBitmap throws on that.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms advance the looper by 640 ms, enough for the drawer's slide to
        // finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** A complete profile in user_table. */
    static void registered() throws Exception {
        // getInstance returns the cached user, loading it first if needed; its fields are set and
        // then written with updateUsers.
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@mail.com";
        user.country = "GHANA";
        ArrayList<UserTable> users = new ArrayList<>();
        users.add(user);
        AppDB.getDatabase().userDao().updateUsers(users);
        // Dropping the cache makes the next reader load the row just written instead of this
        // object.
        forgetUser();
    }

    /** The stored user once the background save has written the given name. */
    static UserTable storedUser(String name) throws InterruptedException {
        // Up to 100 rounds of settle(50). The user is returned even if the name never matched, so
        // the caller's assertion reports the actual value.
        for (int i = 0; i < 100 && !name.equals(AppDB.getDatabase().userDao().getCurrentUser().name); i++) {
            AppStart.settle(50);
        }
        return AppDB.getDatabase().userDao().getCurrentUser();
    }

    /** Drops the loaded user, so the next reader loads it from user_table. */
    static void forgetUser() throws Exception {
        // UserTable caches its instance in a private static field; clearing it makes getInstance
        // reload from user_table.
        Field user = UserTable.class.getDeclaredField("instance");
        user.setAccessible(true);
        user.set(null, null);
    }

    /**
     * The navigation button is the toolbar's first ImageButton child; null comes back when the
     * toolbar has none.
     */
    static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * TextView subclasses such as EditText and Button are included. Each text is followed by a
     * newline, depth first, so one label's end cannot join with the next label's start.
     */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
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

    /**
     * contains() takes the first card whose text includes the label, so a card whose text holds
     * another card's label inside it would be matched first.
     */
    static int indexOf(ViewGroup cards, String label) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i)).contains(label)) {
                return i;
            }
        }
        return -1;
    }
}
