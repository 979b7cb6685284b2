// Stand-in for Kotlin's KClass (the same class reference as ClassRef).
package unnamed;

public class ModelInfo extends KClassRef {
    public ModelInfo(Class<?> jClass) {
        super(jClass);
    }
}
