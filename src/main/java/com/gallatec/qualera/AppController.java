package com.gallatec.qualera;

import android.app.Application;
import android.content.Context;

import unnamed.RequestPipeline;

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
