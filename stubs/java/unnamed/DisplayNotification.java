// Stand-in for Firebase Messaging's DisplayNotificationInfo: a builder and the tag to post under.
package unnamed;

public final class DisplayNotification {
    public final NotificationBuilder builder;
    public final String tag;

    public DisplayNotification(NotificationBuilder builder, String tag) {
        this.builder = builder;
        this.tag = tag;
    }
}
