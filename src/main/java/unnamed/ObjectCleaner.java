package unnamed;

import android.content.Context;

import java.util.NoSuchElementException;

/**
 * The failures that code paths end in when they reach a state they do not serve: an exhausted
 * iterator or queue, an output stream with pending entries, an operation not supported, and a
 * fragment attached to a screen other than its own.
 */
public class ObjectCleaner {

    /** next() on an iterator with no elements left. */
    public static void reportExhausted() {
        throw new NoSuchElementException();
    }

    /** The head of an empty queue. */
    public static void i() {
        throw new NoSuchElementException();
    }

    /** A stream was used while entries were still pending on it. */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** The exam screen's fragments live only in SelectExamActivity. */
    public static void throwInvalidActivity(Context context) {
        throw new IllegalStateException(context + " must be a SelectExamActivity");
    }

    public static void rejectHost(Context context) {
        throwInvalidActivity(context);
    }
}
