// Stand-in for a Kotlin function type under an obfuscated name: only the members the app calls.
package unnamed;

public interface KotlinFunction {
}
