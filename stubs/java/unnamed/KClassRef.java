// Stand-in for Kotlin's KClass (the same class reference as ClassRef).
package unnamed;

public class KClassRef extends ClassRef {
    public KClassRef(Class<?> jClass) {
        super(jClass);
    }
}
