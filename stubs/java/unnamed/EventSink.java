// Stand-in for a library's event sink as AppUtils2.wrapSink pairs it: only the type is named.
package unnamed;

public interface EventSink {
}
