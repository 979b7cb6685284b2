// Stand-in for the generated message a ValueWriter fills: only the setters it calls.
package unnamed;

public interface ValueTarget {
    void putString(String value);

    void putText(String value);

    void putLong(long value);
}
