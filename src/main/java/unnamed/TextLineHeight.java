/*
 * Static helper that passes a unit and a line height to TextView.setLineHeight.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextLineHeight {

   public static void setLineHeight(TextView textView, int unit, float lineHeight) {
      textView.setLineHeight(unit, lineHeight);
   }
}
