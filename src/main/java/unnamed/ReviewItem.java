package unnamed;

import java.util.ArrayList;

/**
 * A classroom subject as listed on the classroom screen. Opening it makes it the subject the
 * classroom subject screen shows.
 */
public final class ReviewItem {
    /** The subject the classroom subject screen opens with. */
    public static ReviewItem opened;

    public final String name;
    /** Free subjects stay open without activation. */
    public final boolean free;
    /** The subject's materials (TagItem), in catalogue order. */
    public final ArrayList units = new ArrayList();

    public ReviewItem(String name, boolean free) {
        this.name = name;
        this.free = free;
    }

    /** Locked until the product is activated, unless the subject is free. */
    public boolean isLocked() {
        return !free && !AppConfig.activated;
    }

    public void open() {
        opened = this;
    }
}
