// Stand-in for androidx's FragmentTransaction (BackStackRecord) under the app's name: hands on to a real transaction.
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactionCompat {
    public final FragmentManagerCompat fragmentManager;
    public final FragmentTransaction transaction;
    public boolean reorderingAllowed;
    public int transition;

    public FragmentTransactionCompat(FragmentManagerCompat fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    /** opcmd 1 adds, 2 replaces (the real transaction's op codes). */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Any opcmd other than 2 adds here, whereas the real doAddOp records whatever op code it
        // is given.
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** The same as doAddOp. */
    public void addOperation(int containerViewId, Fragment fragment, String tag, int opcmd) {
        doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public FragmentTransactionCompat replace(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, 2);
        return this;
    }

    public FragmentTransactionCompat addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    public int commitInternal(boolean allowStateLoss) {
        // Reordering and transition reach the real transaction only at this point, so setting
        // these fields after commit has no effect.
        transaction.setReorderingAllowed(reorderingAllowed);
        if (transition != 0) {
            transaction.setTransition(transition);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
