package com.gallatec.qualera;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import unnamed.PayloadBuilder;
import unnamed.ReferrerClient;
import unnamed.RequestPipeline;
import unnamed.TaggedHolder;

/**
 * The application: one instance per process, reachable from anywhere once Android has created it.
 */
public class AppController extends Application {

    private static AppController instance;

    /**
     * Set once the classroom has checked the study timetable in this process.
     */
    public boolean timetableChecked = false;

    /**
     * The app's one request queue, started by the first request that needs it.
     */
    public RequestPipeline requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The install referrer is asked for at each start until its answer has been processed.
        if (!((SharedPreferences) PayloadBuilder.getInstance().preferences).getBoolean("referrer_processed", false)) {
            ReferrerClient referrerClient = new ReferrerClient();
            referrerClient.startConnection(new TaggedHolder(referrerClient, 7, PayloadBuilder.getInstance()));
        }
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
