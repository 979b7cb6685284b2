// Stand-in for a library configuration type under an obfuscated name: only the members the app calls.
package unnamed;

public class ComponentConfiguration {
}
