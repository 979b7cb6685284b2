// Stand-in for AndroidX core's Consumer: takes one value.
package unnamed;

public interface ValueConsumer {
    void accept(Object obj);
}
