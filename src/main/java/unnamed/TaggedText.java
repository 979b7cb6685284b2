/*
 * Text value with a numeric prefix. toString joins the prefix's text and the value, so a null
 * value prints as "null", and hasValue is true only for a non-null, non-empty value.
 */
package unnamed;

import java.util.ArrayList;

public final class TaggedText {
    public final NumericValue prefix;
    public String value = "";

    public TaggedText(NumericValue prefix, String value) {
        new ArrayList<>();
        this.prefix=prefix;
        this.value = value;
    }

    public final boolean hasValue() {
        return this.value != null && value.length()>0;
    }

    @Override
    public final String toString() {
        return this.prefix.toString() + this.value;
    }
}
