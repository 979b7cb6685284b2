/*
 * Wraps an output stream and checks a pending list, shared with its creator, after each write and
 * before closing. Every write reaches the underlying stream before the list is checked. close()
 * walks the list, hands off to ObjectCleaner.fail() and returns at the first non-null entry, and
 * closes the wrapped stream only after passing every entry.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedOutputStream extends FilterOutputStream {

    public static final int DEFAULT_MODE;

    /**
     * Shared with the creator; this class reads it but never changes it.
     */
    public final ArrayList pending;

    static {
        DEFAULT_MODE = 0;
    }

    public GuardedOutputStream(OutputStream out, ArrayList pending) {
        super(out);
        this.pending = pending;
    }

    @Override
    public final void close(){
        // Any throwable from the loop or from super.close() is rethrown unchecked through
        // sneakyThrow, since close() declares none.
        try {
            ArrayList pending = this.pending;
            int size = pending.size();
            int i = 0;
            while (i < size) {
                Object item = pending.get(i);
                i++;
                if (item != null) {
                    ObjectCleaner.fail();
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                }
            }
            super.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(byte[] b){
        try {
            // The bytes are written before the list is checked, so they reach the stream even when
            // the call then fails.
            out.write(b);
            Iterator itr = pending.iterator();
            if (!itr.hasNext()) {
                return;
            }
            if (itr.next() == null) {
                int length = b.length;
                throw null;
            }
            ObjectCleaner.fail();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(int b) throws IOException {
        out.write(b);

        Iterator itr = pending.iterator();
        // Any pending item makes this single-byte write throw through
        // ExamTypeParser.unexpectedItem, after the byte has already been written.
        if( itr.hasNext()) {
            throw ExamTypeParser.unexpectedItem(itr);
        }
    }

    @Override
    public final void write(byte[] b, int idx, int len) throws IOException {
        out.write(b, idx, len);

        Iterator itr = pending.iterator();
        if( itr.hasNext()) {
            throw ExamTypeParser.unexpectedItem(itr);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable escapes unchanged
        // without a throws clause.
        throw (T) thrown;
    }
}
