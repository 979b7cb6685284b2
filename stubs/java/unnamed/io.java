// Stand-in for the measurement telemetry completion listener: records when the last request was made.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class io implements oc3 {
    public final UserDataForm form;
    public final long time;

    public io(UserDataForm form, long time) {
        this.form = form;
        this.time = time;
    }

    @Override
    public void i(ek3 task) {
        ((AtomicLong) form.tertiary).set(time);
    }
}
