/*
 * Consumer whose action is fixed by kind at construction. Kind 0 rejects null input, kind 1 casts
 * the input to a List and then discards it, and any other kind does nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.function.Consumer;

public final class KindConsumer implements Consumer {

    public final int kind;

    public KindConsumer(int i) {
        this.kind = i;
    }

    private final void ignore(Object obj) {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Preconditions.checkNotNull(obj);
        } else if (i != 1) {
        } else {
            ignore((List) obj);
        }
    }
}
