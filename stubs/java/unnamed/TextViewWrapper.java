// Stand-in for a library wrapper around a TextView.
package unnamed;

import android.widget.TextView;

public final class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
