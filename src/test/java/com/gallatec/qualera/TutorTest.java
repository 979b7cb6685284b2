/*
 * Robolectric tests that drive the tutor screen against a local AppServer, which is started before
 * each test and stopped after it. Each test opens TutorActivity by clicking the home screen's
 * tutor button and launching the intent that StartActivity started. It then sends a message or
 * taps the account controls. Results are polled by settling the main looper in 50 ms steps,
 * through the chat table or the latest dialog. Setup and teardown both run StartFlowTest's user
 * reset.
 */
package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.TutorChatTable;
import com.qualera.db.UserTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import appserver.AppServer;
import appserver.Users;
import unnamed.PayloadBuilder;

/**
 * The AI tutor chat (job 10), opened from the home screen's AI tutor button, and its token account.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorTest {

    /**
     * The server for the current test. The first test reads its user records to check the token
     * balance the app displays.
     */
    private AppServer server;

    @Before
    public void newUser() throws Exception {
        // The user reset runs before the server starts.
        new StartFlowTest().newUser();
        server = ServerHost.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        new StartFlowTest().newUser();
    }

    @Test
    public void tutorAnswersAndTheFreeTokensCountDown() throws Exception {
        TutorActivity tutor = openTutor();
        tutor.messageInput.setText("Why is the sky blue?");
        tutor.sendButton.performClick();

        // Waits for the question row and then the reply row. Index 0 is the user's message and
        // index 1 is the reply.
        List<TutorChatTable> rows = waitForRows(2);
        assertEquals("user", rows.get(0).role);
        assertEquals("Why is the sky blue?", rows.get(0).data);
        assertEquals("assistant", rows.get(1).role);
        // The reply must carry the server's marker text and echo the question, which proves it
        // answers this message.
        assertTrue(rows.get(1).data.contains("Stand-in tutor") && rows.get(1).data.contains("Why is the sky blue?"));
        // the server counted the words off the free tokens, and the app shows the balance it sent
        int left = server.users.all().get(0).freeTokens;
        // A balance below Users.FREE_TOKENS shows that words were charged for this exchange.
        assertTrue(left < Users.FREE_TOKENS);
        // The app must store the same balance it shows, under this key of its payload.
        assertEquals(left, PayloadBuilder.getInstance().readInt("lecture_set_free_tok"));
        assertTrue(tutor.tokenView.getText().toString().contains(left + " free"));
        // The button is enabled again once the reply has been handled.
        assertTrue(tutor.sendButton.isEnabled());
    }

    @Test
    public void unreachableTutorShowsTheFailedSend() throws Exception {
        // This is called before the screen opens, so the app's requests go to a host with no
        // listener.
        ServerHost.unreachable();
        TutorActivity tutor = openTutor();
        // Whatever dialog is already showing is kept here, so the loop below can notice when a new
        // one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        tutor.messageInput.setText("Why is the sky blue?");
        tutor.sendButton.performClick();
        // nothing listens at the app host: the reply's handler shows the request layer's error
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
            AppStart.settle(50);
        }
        assertNotSame(before, ShadowDialog.getLatestDialog());
        String shown = StartFlowTest.dialogText();
        assertTrue(shown.contains("AI Tutor") && shown.contains("Connection refused"));
        assertTrue(tutor.sendButton.isEnabled());
        // Only the user's own row is stored; a failed send adds no reply row.
        assertEquals(1, waitForRows(1).size());
    }

    @Test
    public void tokenAccountBuyIsRefused() throws Exception {
        TutorActivity tutor = openTutor();
        tutor.findViewById(R.id.account_button).performClick();
        // Gives the click time to open the token account dialog before it is checked.
        AppStart.settle(300);
        assertTrue(tutor.account.dialog != null);
        // in Nigeria Buy asks for a quantity to pay online, and the server takes no payment
        UserTable.getInstance().country = "NIGERIA";
        ((android.view.View) tutor.account.purchase).performClick();
        Dialog buy = StudyToolsTest.waitForDialog("Buy Tokens");
        ((AlertDialog) buy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StudyToolsTest.waitForDialog("this server takes no payment");
    }

    private static TutorActivity openTutor() throws Exception {
        StartActivity start = StartFlowTest.openStart();
        start.findViewById(R.id.aitutorButton).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(TutorActivity.class.getName(), next.getComponent().getClassName());
        // setup() creates, starts and resumes the activity with the captured intent, so it
        // receives the extras the home screen sent.
        return Robolectric.buildActivity(TutorActivity.class, next).setup().get();
    }

    /** The home chat's thread (the empty question id) once it holds the given number of messages. */
    private static List<TutorChatTable> waitForRows(int count) throws Exception {
        List<TutorChatTable> rows = AppDB.getDatabase().tutorChatDao().getByThreadCode("");
        // The query is repeated up to 200 times, 50 ms apart. If the count is never reached, the
        // shorter list is returned and the caller's assertions fail.
        for (int i = 0; i < 200 && rows.size() < count; i++) {
            AppStart.settle(50);
            rows = AppDB.getDatabase().tutorChatDao().getByThreadCode("");
        }
        return rows;
    }
}
