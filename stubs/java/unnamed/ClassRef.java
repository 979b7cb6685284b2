// Stand-in for Kotlin's KClass (the class reference a ViewModel is looked up by): only the members the app calls.
package unnamed;

public class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The canonical name; null for local and anonymous classes. */
    public String getQualifiedName() {
        return jClass.getCanonicalName();
    }

    public String getCanonicalName() {
        return jClass.getCanonicalName();
    }
}
