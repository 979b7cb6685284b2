package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A form laid out in rows inside a scrolling view: labelled input boxes, spinners, check boxes,
 * notes and other views. Every keyed field can be read back with collect(). Views are added in
 * rows; a row takes views until their weights pass 1.
 */
public final class DialogConfig implements FormLayout {
    public final Context context;
    /** The scrolling view that holds the form; this is what a dialog or sheet shows. */
    public final ScrollView view;
    public final LinearLayout container;
    public LinearLayout row;
    public float rowWeight;
    public int primaryColor = Color.parseColor("#0D47A1");
    public int foregroundColor = Color.BLACK;
    public int secondaryForegroundColor = Color.DKGRAY;
    public int secondaryTextColor = Color.GRAY;
    public int accentColor = Color.parseColor("#E65100");
    public int textColor = Color.BLACK;
    /** The keyed fields, in the order they were added. */
    public final LinkedHashMap<String, View> fields = new LinkedHashMap<>();
    /** The labelled boxes of the keyed input boxes and spinners, by the same keys. */
    public final LinkedHashMap<String, WrappedInputBox> inputs = new LinkedHashMap<>();

    public DialogConfig(Context context) {
        this.context = context;
        this.view = new ScrollView(context);
        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        this.container.setPadding(padding, padding, padding, padding);
        this.view.addView(container, new ViewGroup.LayoutParams(-1, -2));
    }

    /** Adds a view with a share of the row's width; a new row is started when asked or when the row is full. */
    public void addView(View item, float weight, boolean newRow, String key) {
        if (row == null || newRow || rowWeight + weight > 1.0001f) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setWeightSum(1.0f);
            container.addView(row, new LinearLayout.LayoutParams(-1, -2));
            rowWeight = 0;
        }
        rowWeight += weight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, weight);
        row.addView(item, params);
        if (!TextUtils.isEmpty(key)) {
            fields.put(key, item);
        }
    }

    /** Parameters of an item added with addItem: its share of the row's width, its content's height. */
    @Override
    public FormLayoutParams createParams(View view) {
        return new FormLayoutParams(0, -2);
    }

    /** Adds a view as addView does; the row sets its width from the weight, params its height. */
    @Override
    public void addItem(View view, float weight, boolean fullWidth, FormLayoutParams params) {
        addView(view, weight, fullWidth, "");
        ((LinearLayout.LayoutParams) view.getLayoutParams()).height = params.height;
    }

    public TextView addTextView(String text, String key) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(foregroundColor);
        addView(textView, 1.0f, true, key);
        return textView;
    }

    /** A note in the secondary text colour. */
    public TextView addNote(String text, String key) {
        TextView note = addTextView(text, key);
        note.setTextColor(secondaryTextColor);
        return note;
    }

    /** A labelled input box; its edit text is the field read back under key. */
    public WrappedInputBox addInputBox(String label, float weight, int height, String value, boolean enabled, String key) {
        WrappedInputBox box = new WrappedInputBox(context);
        box.setText(label);
        box.setFocusColor(primaryColor);
        EditText input = new EditText(context);
        input.setText(value);
        input.setEnabled(enabled);
        input.setTextColor(foregroundColor);
        input.setBackground(null);
        box.addView(input, new LinearLayout.LayoutParams(-1, height > 0 ? height : -2));
        addView(box, weight, weight >= 1.0f, "");
        if (!TextUtils.isEmpty(key)) {
            fields.put(key, input);
            inputs.put(key, box);
        }
        return box;
    }

    public WrappedInputBox addField(String label, float weight, int height, String value, boolean enabled, String key) {
        return addInputBox(label, weight, height, value, enabled, key);
    }

    public WrappedInputBox addInputField(String label, float weight, int height, String value, boolean enabled, String key) {
        return addInputBox(label, weight, height, value, enabled, key);
    }

    /** A labelled spinner of the items, starting at selected; its chosen item is read back under key. */
    public Spinner addSpinner(String label, float weight, int width, String[] items, String selected, boolean enabled,
                              String key, android.widget.AdapterView.OnItemSelectedListener listener) {
        WrappedInputBox box = new WrappedInputBox(context);
        box.setText(label);
        box.setFocusColor(primaryColor);
        Spinner spinner = new Spinner(context);
        ArrayAdapter adapter = DialogFactory.createSpinnerAdapter(context, Arrays.asList(items), true);
        spinner.setAdapter(adapter);
        int position = Arrays.asList(items).indexOf(selected);
        if (position >= 0) {
            spinner.setSelection(position);
        }
        spinner.setEnabled(enabled);
        if (listener != null) {
            spinner.setOnItemSelectedListener(listener);
        }
        box.addView(spinner, new LinearLayout.LayoutParams(-1, -2));
        addView(box, weight, weight >= 1.0f, "");
        if (!TextUtils.isEmpty(key)) {
            fields.put(key, spinner);
            inputs.put(key, box);
        }
        return spinner;
    }

    public Spinner selectField(String label, float weight, int height, String[] options, String value, boolean enabled,
                               String key, android.widget.AdapterView.OnItemSelectedListener listener) {
        return addSpinner(label, weight, height, options, value, enabled, key, listener);
    }

    public CheckBox addCheckBox(String label, String key, boolean checked) {
        CheckBox checkBox = DialogFactory.createCheckBox(context, label, checked);
        addView(checkBox, 1.0f, true, key);
        return checkBox;
    }

    /** Each keyed field's value: an input's text, a spinner's chosen item, a check box's state, a label's text. */
    public HashMap collect() {
        HashMap values = new HashMap();
        for (Map.Entry<String, View> entry : fields.entrySet()) {
            View field = entry.getValue();
            Object value;
            if (field instanceof Spinner) {
                Object item = ((Spinner) field).getSelectedItem();
                value = item == null ? "" : item.toString();
            } else if (field instanceof CheckBox) {
                value = String.valueOf(((CheckBox) field).isChecked());
            } else if (field instanceof TextView) {
                value = ((TextView) field).getText().toString();
            } else {
                continue;
            }
            values.put(entry.getKey(), value);
        }
        return values;
    }
}
