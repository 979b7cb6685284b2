// Stand-in for Play services' Status: only the members the app calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    // the status code
    public final int c;
    public final String message;

    public Status(int statusCode, String message, PendingIntent resolution, Object connectionResult) {
        this.c = statusCode;
        this.message = message;
    }
}
