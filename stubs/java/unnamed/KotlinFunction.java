// Stand-in for a Kotlin function type: only the members the app calls.
package unnamed;

public interface KotlinFunction {
}
