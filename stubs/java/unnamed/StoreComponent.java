// Stand-in for one of Firebase transport's injected components: only the type is named.
package unnamed;

public class StoreComponent {
}
