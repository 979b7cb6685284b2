// Stand-in for kotlinx's CoroutineScope: no member of it is called yet.
package unnamed;

public interface TaskScope {
}
