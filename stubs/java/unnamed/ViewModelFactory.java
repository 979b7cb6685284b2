// Stand-in for androidx lifecycle's ViewModelProvider.Factory (the same factory as ModelFactory).
package unnamed;

public interface ViewModelFactory extends ModelFactory {
}
