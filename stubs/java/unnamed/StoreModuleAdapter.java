// Stand-in for a library's store module passed to dispatch callbacks, used only as a value.
package unnamed;

public class StoreModuleAdapter {
}
