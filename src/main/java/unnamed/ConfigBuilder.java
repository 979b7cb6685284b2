/*
 * Collects what is needed to build a configuration: the context and first, the shared
 * SettingsHolder.defaults, are set at construction, the rest are left to callers.
 */
package unnamed;

import android.content.Context;

public final class ConfigBuilder {
    public final Context context;
    public MultiTypeHolder second;
    public TimerHolder third;
    public ConfigListener fourth;
    public SubscriptionListener fifth;
    public final SettingsHolder first;
    public boolean completed;

    public ConfigBuilder(final Context context) {
        this.context = context;
        this.first = SettingsHolder.defaults;
    }
}
