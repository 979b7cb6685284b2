package com.gallatec.qualera;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qualera.db.NotifyTable;

import java.util.HashMap;

import unnamed.LifelineRandom;
import unnamed.PayloadBuilder;

/**
 * The app's messaging service. A message's data is a notification card (hash, title, body and
 * category; action, deadline_date and entry_date when given): it is stored for the notification
 * screen and posted as the app's own notifications are. A new token is kept under _ntoken_, which
 * every request sends.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        HashMap card = new HashMap(message.getData());
        // The data's values are strings; the dates are read as the JSON numbers fromMap expects.
        for (String date : new String[]{"deadline_date", "entry_date"}) {
            if (card.containsKey(date)) {
                card.put(date, Double.valueOf((String) card.get(date)));
            }
        }
        NotifyTable notify = NotifyTable.fromMap(card);
        NotifyTable.saveAsync(notify);
        LifelineRandom.postNotification(notify);
    }

    @Override
    public void onNewToken(String token) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PayloadBuilder.getInstance().editor;
        editor.putString("_ntoken_", token);
        editor.commit();
    }
}
