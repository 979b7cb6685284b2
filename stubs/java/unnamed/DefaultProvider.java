// Stand-in for a library's default-provider holder: only the members the app calls.
package unnamed;

public final class DefaultProvider implements KotlinFunction {
    // the shared default provider
    public static final DefaultProvider f = new DefaultProvider();
}
