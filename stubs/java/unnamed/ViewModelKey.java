// Stand-in for Kotlin's KClass (the same class reference as ClassRef).
package unnamed;

public class ViewModelKey extends ModelInfo {
    public ViewModelKey(Class<?> jClass) {
        super(jClass);
    }
}
