// Stand-in for emoji2's span factory: the app only stores it.
package unnamed;

public interface SpanFactory {
}
