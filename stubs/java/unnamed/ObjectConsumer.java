// Stand-in for a library consumer callback: only the members the app calls.
package unnamed;

public interface ObjectConsumer {
    void accept(Object obj);
}
