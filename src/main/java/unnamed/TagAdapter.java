package unnamed;

import java.util.ArrayList;

/**
 * Acts on the tags and topics of the lecture screen. Kind 1 opens a selected topic in the subject
 * screen; every kind keeps the tags in use and removes one when its delete button is pressed.
 */
public final class TagAdapter {
    public final Object host;
    public final int kind;
    public final ArrayList tags = new ArrayList();

    public TagAdapter(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void onTagSelected(TagItem item) {
        if (kind == 1) {
            ((LectureMaterialFragment) host).activity.showMaterial(item);
        }
    }

    public void removeTag(TagItem item) {
        tags.remove(item);
    }
}
