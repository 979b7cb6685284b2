// Stand-in for a library loader's result listener: only the type is named.
package unnamed;

public class LoadListener {
}
