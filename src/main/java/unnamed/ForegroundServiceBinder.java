/*
 * A Binder that holds the ExtractionForegroundService it was created with, so code holding the
 * binder can reach that service object.
 */
package unnamed;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ForegroundServiceBinder extends Binder {
    public final ExtractionForegroundService service;

    public ForegroundServiceBinder(ExtractionForegroundService extractionForegroundService) {
        super();
        this.service = extractionForegroundService;
    }
}
