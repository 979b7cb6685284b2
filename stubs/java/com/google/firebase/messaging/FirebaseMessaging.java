// Stand-in for Firebase Cloud Messaging: a service not rebuilt here, so there is no token and topic subscriptions fail.
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.TaskSource;

public class FirebaseMessaging {
    public static FirebaseMessaging instance;

    /** The executor that token work runs on. */
    public final Executor f = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public String blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** subscribeToTopic: fails, messaging is not available. */
    public TaskSource.Task h(String topic) {
        TaskSource source = new TaskSource();
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.task;
    }
}
