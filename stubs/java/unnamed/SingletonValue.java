// Stand-in for the value a library singleton supplier hands out: no members are called.
package unnamed;

public final class SingletonValue {
}
