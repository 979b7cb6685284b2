// Stand-in for androidx's LifecycleOwner under an obfuscated name.
package unnamed;

public interface kx0 extends androidx.lifecycle.LifecycleOwner {
}
