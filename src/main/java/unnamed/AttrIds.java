/*
 * Two constant int arrays of attribute ids, exposed as static fields with no other logic.
 */
package unnamed;

// Styleable attribute id arrays.
public abstract class AttrIds {
    public static final int[] SECOND_ATTRS = {16842931, 2130969382, 2130969383, 2130969384, 2130969436, 2130969450, 2130969451};
    public static final int[] FIRST_ATTRS = {2130969365, 2130969871};
}
