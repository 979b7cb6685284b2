/*
 * Holds int arrays of attribute resource ids for styled-attribute reads, where a TypedArray
 * returns values in the same positions as the array passed in. NiceView refers to the generated
 * R.styleable array, while every other array lists its ids as literals, each in ascending order.
 */
package unnamed;

import com.gallatec.examguide.ncee.R;

/** Attribute id arrays used for styled attribute lookups. */
public abstract class StyleableIds {
    /** The attributes of the views in com.zenvotro.nicev, read by position (res/values/attrs_nice.xml). */
    public static final int[] NiceView = R.styleable.NiceView;
    /**
     * Reads from these arrays are positional, so inserting, removing or reordering an id shifts
     * every later index and makes callers read a different attribute than they expect.
     */
    public static final int[] attrsCommon = {16842964, 16843919, 16844096, 2130969090, 2130969121, 2130969468, 2130969469,
            2130969470, 2130969872};
    public static final int[] attrsBorder = {2130969462, 2130969463, 2130969464};
    /**
     * The shorter arrays below repeat ids from the larger ones, and a shared id sits at a
     * different index in each array that lists it.
     */
    public static final int[] attrsFlexLayout = {2130968646, 2130968660, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
            2130968675, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
            2130968685, 2130968686, 2130968687, 2130969285, 2130969286, 2130969374, 2130969560, 2130969565, 2130969651,
            2130969654, 2130970125, 2130970126};
    public static final int[] attrsTextLabel = {16843039, 16843040, 16843840, 2130968668, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969245, 2130969498,
            2130969499, 2130969500, 2130969669, 2130969671, 2130969672, 2130969676, 2130969776, 2130969787, 2130969799};
    public static final int[] attrsSpacing = {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763,
            2130968764, 2130968765, 2130968766, 2130968767};
    public static final int[] attrsSizing = {2130968694, 2130968695};
    public static final int[] attrsShape = {16842766, 2130968668, 2130968669, 2130968710, 2130969090, 2130969108, 2130969162,
            2130969163, 2130969269, 2130969287, 2130969562, 2130969714, 2130969748, 2130969776, 2130969787, 2130969808,
            2130970117};
    /**
     * Holds only the first id of attrsSizing, so that attribute is at index 0 in both arrays.
     */
    public static final int[] attrsSingleId = {2130968694};
    public static final int[] attrsGradient = {16843017, 16843264, 2130969240};
    public static final int[] attrsProgress = {16843296, 16843916, 2130969080, 2130969827, 2130969828, 2130969829, 2130969830};
    public static final int[] attrsCardView = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
            2130968669, 2130968965, 2130969090, 2130969288, 2130969290, 2130969292, 2130969294, 2130969296, 2130969298,
            2130969662, 2130969748, 2130969776, 2130969787, 2130969875, 2130969876, 2130970063};
    public static final int[] attrsButton = {16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968747, 2130968768,
            2130968785, 2130969109, 2130969117, 2130970120};
    /**
     * Both ids also appear in attrsButton, at indices 0 and 1 here but 5 and 10 there.
     */
    public static final int[] attrsIconButton = {2130968747, 2130970120};
    /**
     * This pair also occurs, in the same order, in attrsTextLabel, attrsShape, attrsCardView,
     * attrsTheme, attrsRipple and attrsMaterial, so its index depends on which array a read uses.
     */
    public static final int[] attrsChipGroup = {2130969776, 2130969787};
    public static final int[] attrsSwitch = {2130969033, 2130969874};
    public static final int[] attrsCheckable = {16843958, 16844144, 16844159, 2130969236, 2130969472};
    /**
     * Shares two of its three ids with attrsCheckable, at indices 1 and 2 here but 2 and 4 there,
     * and its first id with attrsListItem.
     */
    public static final int[] attrsEditText = {16842804, 16844159, 2130969472};
    public static final int[] attrsTheme = {16842931, 16842964, 16842973, 16843039, 2130968713, 2130969057, 2130969058,
            2130969078, 2130969090, 2130969105, 2130969261, 2130969330, 2130969333, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969355, 2130969357, 2130969359, 2130969360, 2130969571, 2130969776, 2130969787, 2130969860, 2130969878,
            2130969879, 2130969880, 2130969881, 2130970072};
    /**
     * attrsDivider, attrsScrim and attrsSingleId each hold one id, read at index 0.
     */
    public static final int[] attrsDivider = {2130969324};
    public static final int[] attrsScrim = {2130968702};
    public static final int[] attrsSlider = {2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968967, 2130968968,
            2130968969, 2130968970, 2130968971};
    public static final int[] attrsRipple = {16843039, 16843040, 16843840, 2130968668, 2130968696, 2130968959, 2130969776,
            2130969787};
    public static final int[] attrsMaterial = {16843039, 2130968612, 2130968636, 2130968665, 2130968668, 2130968669, 2130969090,
            2130969558, 2130969776, 2130969787};
    public static final int[] attrsPreference = {2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907,
            2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
            2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969924, 2130969925, 2130969927,
            2130969928, 2130969929};
    public static final int[] attrsListItem = {16842804, 2130969106, 2130969107};
}
