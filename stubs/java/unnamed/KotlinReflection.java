// Stand-in for Kotlin's Reflection factory (the same factory as Reflections).
package unnamed;

public class KotlinReflection extends ViewModelKeys {
}
