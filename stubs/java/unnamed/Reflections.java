// Stand-in for Kotlin's Reflection factory (Class to KClass): only the members the app calls.
package unnamed;

public class Reflections {
    public static ViewModelKey classOf(Class<?> jClass) {
        return new ViewModelKey(jClass);
    }

    public static ViewModelKey of(Class<?> jClass) {
        return classOf(jClass);
    }

    public static ViewModelKey forClass(Class<?> jClass) {
        return classOf(jClass);
    }

    public static ViewModelKey a(Class<?> jClass) {
        return classOf(jClass);
    }
}
