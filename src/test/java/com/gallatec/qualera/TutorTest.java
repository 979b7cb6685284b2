package com.gallatec.qualera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.TutorChatTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The AI tutor chat (job 10), opened from the home screen's AI tutor button.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorTest {

    @Before
    @After
    public void newUser() throws Exception {
        new StartFlowTest().newUser();
    }

    @Test
    public void homeTutorStoresTheMessageAndShowsTheFailedSend() throws Exception {
        StartActivity start = StartFlowTest.openStart();
        start.findViewById(R.id.aitutorButton).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(TutorActivity.class.getName(), next.getComponent().getClassName());

        TutorActivity tutor = Robolectric.buildActivity(TutorActivity.class, next).setup().get();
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

        // the home chat's thread is the empty question id
        List<TutorChatTable> rows = AppDB.getDatabase().tutorChatDao().getByThreadCode("");
        assertEquals(1, rows.size());
        assertEquals("user", rows.get(0).role);
        assertEquals("Why is the sky blue?", rows.get(0).data);
    }
}
