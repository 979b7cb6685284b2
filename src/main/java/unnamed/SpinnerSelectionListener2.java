/*
 * Writes a spinner choice into the controller's AccountState and then calls update() on it. The
 * selected position indexes values directly, so values needs an entry for every spinner position.
 * Mode 0 stores a level and shows a hint in the productIds box. Every other mode stores an integer
 * word count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvotro.nicev.WrappedInputBox;

public final class SpinnerSelectionListener2 implements android.widget.AdapterView.OnItemSelectedListener {
    public final int mode;
    public final TokenPurchaseController controller;
    public final String[] values;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                AccountState state = (AccountState) controller.accountState;
                String level = state.level = values[position];
                String hint;
                // For example, a level of "HIGH" gets the more expensive hint, while any value
                // ending in "LOW" gets the affordable one.
                if (level.endsWith("LOW")) {
                    hint = "Affordable and accurate";
                } else {
                    hint = "Increased accuracy but more expensive";
                }
                ((WrappedInputBox) controller.productIds).setFeedbackText(hint);
                ((WrappedInputBox) controller.productIds).invalidate();
                state.update();
                break;
            }
            default: {
                AccountState state = (AccountState) controller.accountState;
                // Integer.valueOf parses the entry, so "500" becomes 500, and a non-numeric entry
                // throws NumberFormatException.
                state.wordCount = Integer.valueOf(values[position]);
                state.update();
                break;
            }
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    private final void clearSelection(AdapterView receiver) {
    }

    private final void resetSelection(AdapterView receiver) {
    }

    public SpinnerSelectionListener2(TokenPurchaseController controller, String[] values, int mode) {
        super();
        this.mode = mode;
        this.controller = controller;
        this.values = values;
    }
}
