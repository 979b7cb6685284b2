// Stand-in for the library's event value that an EventListener receives: no member of it is called.
package unnamed;

public interface EventPayload {
}
