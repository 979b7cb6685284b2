// Stand-in for the measurement telemetry completion listener: records when the last request was made.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryCompletionListener implements OnCompleteListener {
    public final UserDataForm form;
    public final long time;

    public TelemetryCompletionListener(UserDataForm form, long time) {
        this.form = form;
        this.time = time;
    }

    @Override
    public void i(PlayTask task) {
        ((AtomicLong) form.tertiary).set(time);
    }
}
