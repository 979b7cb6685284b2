package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenvotro.nicev.WrappedInputBox;
import com.gallatec.examguide.ncee.R;

import java.util.LinkedHashMap;

/**
 * The body of a form dialog: rows of items. An item with a weight below 1 shares its row with the
 * items that follow until the weights reach 1; full-width items take a row of their own. Input
 * fields are kept by key.
 */
public class FormLayout extends LinearLayout {
    public final LinkedHashMap<String, WrappedInputBox> fields = new LinkedHashMap<>();
    private LinearLayout row;
    private float rowWeight;

    public FormLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.medium_padding);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Adds a labelled text box holding text, heightPx tall; a disabled box only shows its text.
     */
    public WrappedInputBox addInputField(String label, float weight, int heightPx, String text, boolean enabled, String key) {
        WrappedInputBox box = (WrappedInputBox) LayoutInflater.from(getContext()).inflate(R.layout.user_input_textbox, this, false);
        box.setText(label);
        EditText input = (EditText) box.findViewById(R.id.text_edit_box);
        input.setText(text);
        if (!enabled) {
            input.setFocusable(false);
            input.setCursorVisible(false);
        }
        FormLayoutParams params = createParams(box);
        params.height = heightPx;
        addItem(box, weight, false, params);
        fields.put(key, box);
        return box;
    }

    public FormLayoutParams createParams(View view) {
        FormLayoutParams params = new FormLayoutParams(0, LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.medium_padding) / 2;
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    public void addItem(View view, float weight, boolean fullWidth, FormLayoutParams params) {
        if (fullWidth || weight >= 1.0F) {
            params.width = LayoutParams.MATCH_PARENT;
            params.weight = 0;
            view.setLayoutParams(params);
            addView(view);
            row = null;
            rowWeight = 0;
            return;
        }
        if (row == null || rowWeight + weight > 1.0F) {
            row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setWeightSum(1.0F);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            rowWeight = 0;
        }
        params.width = 0;
        params.weight = weight;
        view.setLayoutParams(params);
        row.addView(view);
        rowWeight += weight;
    }
}
