// Stand-in for the library value type carried by TimedValue: the app only stores it.
package unnamed;

public class ValueType {
}
