// Stand-in for the Kotlin function a KeyTable holds: the key after a given key, or null at the end.
package unnamed;

public interface Successor {
    Object successorOf(Object key);
}
