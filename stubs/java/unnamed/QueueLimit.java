// Stand-in for the library's event-queue limit passed to LazyLogger: no member of it is called.
package unnamed;

public final class QueueLimit {
}
