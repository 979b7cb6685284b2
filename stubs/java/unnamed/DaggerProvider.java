// Stand-in for Dagger's Provider under an obfuscated name: only the member the app calls.
package unnamed;

public interface DaggerProvider {
    Object b();
}
