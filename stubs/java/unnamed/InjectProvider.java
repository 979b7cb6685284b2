// Stand-in for a javax.inject Provider under an obfuscated name: only the member the app calls.
package unnamed;

public interface InjectProvider {
    Object get();
}
