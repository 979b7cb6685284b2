package unnamed;

import java.util.ArrayList;

/**
 * Undo and redo history of a drawing: states are pushed as they are replaced; new drawing clears
 * what could be redone.
 */
public class UndoManager {
    public final ArrayList undo = new ArrayList();
    public final ArrayList redo = new ArrayList();

    public final void push(Object state) {
        undo.add(state);
    }

    public final void clearRedo() {
        redo.clear();
    }
}
