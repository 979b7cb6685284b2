package unnamed;

import android.content.Context;

/**
 * One row of a classroom material list: a downloadable tag with its title, subtitle and button
 * label. A correct answer row carries the value it submits instead.
 */
public class AnswerItem {
    public String title = "";
    public String subtitle = "";
    public String label = "";
    public boolean checked;
    public boolean correct;
    public String value = "";
    /** What a tap on the row does: download the tag's file or open it. */
    public Object action;
    public TagItem tag;

    public void setLabel(String label) {
        this.label = label;
    }

    /** Runs the row's action; a row without one does nothing. */
    public void open(Context context, boolean fromStart) {
        if (action instanceof AdapterAction) {
            ((AdapterAction) action).open(this);
        }
    }
}
