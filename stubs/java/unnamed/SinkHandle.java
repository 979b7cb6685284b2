// Stand-in for the handle a library returns for a wrapped event sink: only the type is named.
package unnamed;

public interface SinkHandle {
}
