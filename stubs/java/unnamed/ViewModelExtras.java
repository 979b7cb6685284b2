// Stand-in for androidx lifecycle's CreationExtras (the same extras as ModelExtras).
package unnamed;

public class ViewModelExtras extends OwnerRegistry {
}
