/*
 * Holds seven boolean options and two key-indexed collections taken from a SelectionOptionsBuilder
 * on top of BaseOptions, and toBuilder goes back the other way. equals compares every field plus
 * the base class, while hashCode mixes only the base hash and the booleans. Static setup builds
 * DEFAULT from a new builder and registers ids 1000 to 1018.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SelectionOptions extends BaseOptions {
    public static final SelectionOptions DEFAULT;
    public final boolean flagOne;
    public final boolean flagSix;
    public final boolean flagThree;
    public final boolean flagTwo;
    public final boolean flagFour;
    public final boolean flagFive;
    public final boolean flagSeven;
    public final SparseArray mapsByKey;
    public final SparseBooleanArray flagsByKey;

    static {
        SelectionOptionsBuilder selectionOptionsBuilder = new SelectionOptionsBuilder();
        DEFAULT = new SelectionOptions(selectionOptionsBuilder);
        // Ids 1000 to 1014 go through EnumUtil.reserveIds in groups of five, then 1015 to 1018 go
        // one by one through FlagIds.reserve.
        EnumUtil.reserveIds(1000, 1001, 1002, 1003, 1004);
        EnumUtil.reserveIds(1005, 1006, 1007, 1008, 1009);
        EnumUtil.reserveIds(1010, 1011, 1012, 1013, 1014);
        for (int i = 1015; i <= 1018; i++) {
            FlagIds.reserve(i);
        }
    }

    public SelectionOptions(SelectionOptionsBuilder selectionOptionsBuilder) {
        super(selectionOptionsBuilder);
        this.flagOne = selectionOptionsBuilder.flagOne;
        this.flagTwo = selectionOptionsBuilder.flagTwo;
        this.flagThree = selectionOptionsBuilder.flagThree;
        this.flagFour = selectionOptionsBuilder.flagFour;
        this.flagFive = selectionOptionsBuilder.flagFive;
        this.flagSix = selectionOptionsBuilder.flagSix;
        this.flagSeven = selectionOptionsBuilder.flagSeven;
        this.mapsByKey = selectionOptionsBuilder.mapsByKey;
        this.flagsByKey = selectionOptionsBuilder.flagsByKey;
    }

    @Override
    public final BaseOptionsBuilder toBuilder() {
        // Starts a builder from this instance's values, the reverse of what the constructor does.
        return new SelectionOptionsBuilder(this);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so null or any other type returns false at the bottom.
        if (obj != null && SelectionOptions.class == obj.getClass()) {
            SelectionOptions selectionOptions = (SelectionOptions) obj;
            if (super.equals(selectionOptions) && this.flagOne == selectionOptions.flagOne && this.flagTwo == selectionOptions.flagTwo && this.flagThree == selectionOptions.flagThree && this.flagFour == selectionOptions.flagFour && this.flagFive == selectionOptions.flagFive && this.flagSix == selectionOptions.flagSix && this.flagSeven == selectionOptions.flagSeven) {
                SparseBooleanArray sparseBooleanArray = this.flagsByKey;
                SparseBooleanArray sparseBooleanArray2 = selectionOptions.flagsByKey;
                // flagsByKey is compared by keys only: same count and every key of this present in
                // the other, so {3:true} and {3:false} pass this check.
                int size = sparseBooleanArray.size();
                if (sparseBooleanArray2.size() == size) {
                    int i = 0;
                    while (true) {
                        if (i < size) {
                            if (sparseBooleanArray2.indexOfKey(sparseBooleanArray.keyAt(i)) < 0) {
                                // A missing key falls through to the false result after the loops.
                                break;
                            }
                            i++;
                        } else {
                            // mapsByKey needs the same key count, each key present in the other,
                            // and inner maps of equal size whose entries match under
                            // Objects.equals, so a null value matches only null.
                            SparseArray sparseArray = this.mapsByKey;
                            SparseArray sparseArray2 = selectionOptions.mapsByKey;
                            int size2 = sparseArray.size();
                            if (sparseArray2.size() != size2) {
                                z = false;
                                return z;
                            }
                            int i2 = 0;
                            while (true) {
                                if (i2 >= size2) {
                                    z = true;
                                    break;
                                }
                                int indexOfKey = sparseArray2.indexOfKey(sparseArray.keyAt(i2));
                                if (indexOfKey < 0) {
                                    z = false;
                                    break;
                                }
                                Map map = (Map) sparseArray.valueAt(i2);
                                Map map2 = (Map) sparseArray2.valueAt(indexOfKey);
                                int size3 = map.size();
                                // Equal sizes plus one-way containment make the key sets
                                // identical.
                                if (map2.size() != size3) {
                                    z = false;
                                    break;
                                }
                                boolean entriesMatch = true;
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    FlagKey flagKey = (FlagKey) entry.getKey();
                                    if (!map2.containsKey(flagKey) || !Objects.equals(entry.getValue(), map2.get(flagKey))) {
                                        entriesMatch = false;
                                        break;
                                    }
                                }
                                if (!entriesMatch) {
                                    z = false;
                                    break;
                                }
                                i2++;
                            }
                            return z;
                        }
                    }
                }
            }
            z = false;
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public final int hashCode() {
        // Booleans enter as 0 or 1 between multipliers that are powers of 31 (961 is 31 squared,
        // 28629151 is 31 to the fifth), and int overflow wraps. flagsByKey and mapsByKey are left
        // out; equal objects still hash alike because equals already demands matching booleans and
        // base state.
        return (((((((((((((((super.hashCode() + 31) * 31) + (this.flagOne ? 1 : 0)) * 961) + (this.flagTwo ? 1 : 0)) * 961) + (this.flagThree ? 1 : 0)) * 28629151) + (this.flagFour ? 1 : 0)) * 31) + (this.flagFive ? (char) 1 : (char) 0)) * 31) + (this.flagSix ? (char) 1 : (char) 0)) * 961) + (this.flagSeven ? 1 : 0)) * 31;
    }
}
