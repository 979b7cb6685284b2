package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.UserTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import appserver.AppServer;
import unnamed.AppConfig;

/**
 * The start (launcher, registration, home screen), the home screen's drawer and the profile,
 * driven the way the user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    @After
    public void newUser() throws Exception {
        // The current user, the database and the country list are process-wide: each test starts
        // (and leaves) none.
        forgetUser();
        Field db = AppDB.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((AppDB) db.get(null)).close();
            db.set(null, null);
        }
        AppConfig.countryNames = new ArrayList();
    }

    @Test
    public void newUserRegistersAndReachesStart() throws Exception {
        // The config (and with it the country list) cannot be read here; the list it would load is given.
        AppConfig.countryNames.add("GHANA");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppStart.waitForNextScreen(splash, 10000);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ViewGroup form = register.findViewById(R.id.item_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Obi");
        ((EditText) form.getChildAt(1).findViewById(R.id.text_edit_box)).setText("ada.obi@mail.com");
        ((Spinner) form.getChildAt(3).findViewById(R.id.spinner_edit_box)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.register_btn).performClick();

        next = AppStart.waitForNextScreen(register, 5000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GHANA", storedUser("Ada Obi").country);
    }

    @Test
    public void registeredUserGoesStraightToStart() throws Exception {
        registered();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppStart.waitForNextScreen(splash, 10000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerRefusesAnInvalidEmail() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ViewGroup form = register.findViewById(R.id.item_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Obi");
        ((EditText) form.getChildAt(1).findViewById(R.id.text_edit_box)).setText("ada.obi-at-mail");
        register.findViewById(R.id.register_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
        assertEquals("", UserTable.getInstance().email);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startShowsItsCardsAndItsDrawerOpens() throws Exception {
        StartActivity start = openStart();
        GridLayout cards = start.findViewById(R.id.menu_item_container);
        // each card and button opens the screen its label names
        int[] labels = {R.string.note_title, R.string.search_title, R.string.result_history_name,
                R.string.performance_analysis_title, R.string.leaderboard_name, R.string.bookmark_name};
        Class[] screens = {NoteActivity.class, QuestionSearchActivity.class, ResultHistoryActivity.class,
                AnalysisActivity.class, LeaderboardActivity.class, BookmarkActivity.class};
        for (int i = 0; i < labels.length; i++) {
            cards.getChildAt(indexOf(cards, start.getString(labels[i]))).performClick();
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
        cards.getChildAt(0).performClick();
        assertEquals(SelectExamActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.notify_icon).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.activate_button).performClick();
        assertEquals(ProActActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // the toolbar's drawer button opens the drawer (it slides in as frames are drawn)
        navigationButton(start.toolbar).performClick();
        frames(start);
        assertTrue(start.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Ada Obi", ((TextView) start.headerView.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void drawerInfoItemsShowTheirTexts() throws Exception {
        StartActivity start = openStart();
        // not activated: no key to show
        drawerItem(start, R.id.activationKeyMenu);
        assertTrue(dialogText().contains(start.getString(R.string.not_activated_title)));
        // the app's name has its coded default when the config cannot be read
        assertFalse(dialogText().contains("null"));
        drawerItem(start, R.id.licenseMenu);
        assertTrue(dialogText().contains("An activation key is meant for one Phone/Tablet."));
        drawerItem(start, R.id.channelMenu);
        assertTrue(dialogText().contains("The url is not available."));
        drawerItem(start, R.id.aboutQualeraMenu);
        assertEquals(AboutActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        drawerItem(start, R.id.shareMenu);
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void feedbackReachesTheServerWhichReplies() throws Exception {
        AppServer server = ServerHost.start();
        try {
            StartActivity start = openStart();
            drawerItem(start, R.id.feedbackMenu);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText comment = findEditText(dialog.getWindow().getDecorView());
            comment.setText("The practice questions are clear.");
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // the reply's handler shows the server's answer and opens an e-mail to the support address
            Intent next = AppStart.waitForNextScreen(start, 10000);
            // StartActivity's request for the notification permission may come first
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                next = AppStart.waitForNextScreen(start, 10000);
            }
            assertTrue(dialogText().contains("Thank you for your commendation feedback."));
            assertEquals(Intent.ACTION_CHOOSER, next.getAction());
            Intent email = next.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("support@examprep.example", email.getData().getSchemeSpecificPart());
            Map<String, String> held = server.users.all().get(0).feedback.get(0);
            assertEquals("The practice questions are clear.", held.get("message"));
            assertEquals("Commendation", held.get("category"));
            assertEquals("Ada Obi <ada.obi@mail.com>", held.get("sender"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void editedProfileIsSavedAndSynced() throws Exception {
        AppServer server = ServerHost.start();
        try {
            ProfileActivity profile = openProfile();
            ViewGroup form = profile.findViewById(R.id.item_container);
            ((EditText) form.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Okafor");
            profile.findViewById(R.id.save_btn).performClick();
            assertEquals("Ada Okafor", storedUser("Ada Okafor").name);
            // a profile with a valid e-mail is synced: the server keeps it
            for (int i = 0; i < 100 && server.users.all().isEmpty(); i++) {
                AppStart.settle(50);
            }
            assertEquals("Ada Okafor", server.users.all().get(0).profile.get("name"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void usernameIsStoredAndATakenOneRefused() throws Exception {
        AppServer server = ServerHost.start();
        try {
            server.users.user("another user's product key and device").username = "ada_obi";
            ProfileActivity profile = openProfile();
            createUsername(profile, "Ada_Obi");
            assertTrue(StudyToolsTest.waitForDialog("is taken").isShowing());
            assertFalse(UserTable.getInstance().hasUsername());

            createUsername(profile, "ada_okafor");
            TextView shown = profile.findViewById(R.id.username);
            for (int i = 0; i < 100 && !"ada_okafor".equals(shown.getText().toString()); i++) {
                AppStart.settle(50);
            }
            assertEquals("ada_okafor", shown.getText().toString());
            assertEquals("ada_okafor", server.users.all().get(1).username);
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
        StartActivity start = openStart();
        start.headerView.findViewById(R.id.edit_profile).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    /** Types the name in the Create Username dialog and sends it. */
    static void createUsername(ProfileActivity profile, String name) {
        profile.findViewById(R.id.create_username_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static StartActivity openStart() throws Exception {
        registered();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Picks a drawer item the way a tap on it does. */
    static void drawerItem(StartActivity start, int id) {
        start.navigationView.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the screen frame by frame, as the display would, so animations run. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** A complete profile in user_table. */
    static void registered() throws Exception {
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@mail.com";
        user.country = "GHANA";
        ArrayList<UserTable> users = new ArrayList<>();
        users.add(user);
        AppDB.getDatabase().userDao().updateUsers(users);
        forgetUser();
    }

    /** The stored user once the background save has written the given name. */
    static UserTable storedUser(String name) throws InterruptedException {
        for (int i = 0; i < 100 && !name.equals(AppDB.getDatabase().userDao().getCurrentUser().name); i++) {
            AppStart.settle(50);
        }
        return AppDB.getDatabase().userDao().getCurrentUser();
    }

    /** Drops the loaded user, so the next reader loads it from user_table. */
    static void forgetUser() throws Exception {
        Field user = UserTable.class.getDeclaredField("instance");
        user.setAccessible(true);
        user.set(null, null);
    }

    static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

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

    static int indexOf(ViewGroup cards, String label) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i)).contains(label)) {
                return i;
            }
        }
        return -1;
    }
}
