// Stand-in for Firebase Messaging's FirebaseMessagingService: a plain Service the app names as a type and a Context.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
