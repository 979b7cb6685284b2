// Stand-in for media3's DefaultTrackSelector.Parameters.Builder: the values SelectionOptions copies.
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class SelectionOptionsBuilder extends BaseOptionsBuilder {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public boolean flagSix;
    public boolean flagSeven;
    public SparseArray mapsByKey = new SparseArray();
    public SparseBooleanArray flagsByKey = new SparseBooleanArray();

    public SelectionOptionsBuilder() {
    }

    /** Seeded with the given options' values. */
    public SelectionOptionsBuilder(SelectionOptions options) {
        this.flagOne = options.flagOne;
        this.flagTwo = options.flagTwo;
        this.flagThree = options.flagThree;
        this.flagFour = options.flagFour;
        this.flagFive = options.flagFive;
        this.flagSix = options.flagSix;
        this.flagSeven = options.flagSeven;
        // The clone is shallow, so inner maps stay shared with options, whereas media3's builder
        // copies each inner map.
        this.mapsByKey = options.mapsByKey.clone();
        this.flagsByKey = options.flagsByKey.clone();
    }
}
