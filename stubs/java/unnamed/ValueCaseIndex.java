// Stand-in for the switch map over DataStore's value cases: position n holds the branch for the case of ordinal n.
package unnamed;

public final class ValueCaseIndex {
    /**
     * By ordinal of PreferenceValue's case (BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET,
     * DOUBLE, BYTES, then not set), the branch that reads it: 1 boolean, 2 float, 3 double,
     * 4 integer, 5 long, 6 string, 7 string set, 8 bytes, 9 not set.
     */
    public static final int[] positions = {1, 2, 4, 5, 6, 7, 3, 8, 9};

    private ValueCaseIndex() {
    }
}
