// Stand-in for Play Core's asset-pack extraction service (not rebuilt): binds to nothing.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
