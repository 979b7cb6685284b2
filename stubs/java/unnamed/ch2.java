// Stand-in for androidx core's ViewPropertyAnimatorListener under an obfuscated name: the real interface.
package unnamed;

import androidx.core.view.ViewPropertyAnimatorListener;

public interface ch2 extends ViewPropertyAnimatorListener {
}
