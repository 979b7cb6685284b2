package unnamed;

import java.util.List;

/**
 * The classroom's subjects as loaded from the lecture data; materials lists them all, each as a
 * ReviewItem.
 */
public class ClassroomSubject {
    public final ReviewList materials;

    public ClassroomSubject(List items) {
        this.materials = new ReviewList(items);
    }
}
