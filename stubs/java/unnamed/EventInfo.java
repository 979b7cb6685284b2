// Stand-in for a Play Billing logging proto message (event info): only the members the app calls.
package unnamed;

public final class EventInfo {
    public boolean flag;

    public EventInfoBuilder toBuilder() {
        EventInfo copy = new EventInfo();
        copy.flag = flag;
        return new EventInfoBuilder(copy);
    }

    public static void setFlag(EventInfo info, boolean flag) {
        info.flag = flag;
    }
}
