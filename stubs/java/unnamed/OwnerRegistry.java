// Stand-in for androidx lifecycle's CreationExtras (the same extras as ModelExtras).
package unnamed;

public class OwnerRegistry extends ModelExtras {
}
