/*
 * Abstract click listener base that adds no members to View.OnClickListener.
 */
package unnamed;

import android.view.View;

public abstract class ClickListenerBase implements View.OnClickListener {
}
