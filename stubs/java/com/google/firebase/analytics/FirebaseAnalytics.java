// Stand-in for Firebase Analytics (not rebuilt): events go to the measurement client and no further.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import unnamed.AnalyticsEvent;
import unnamed.MeasurementClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client events are recorded with. */
    public final MeasurementClient a;

    private FirebaseAnalytics(MeasurementClient client) {
        this.a = client;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new MeasurementClient());
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.record(new AnalyticsEvent(a, null, name, params, false));
    }
}
