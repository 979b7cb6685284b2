// Stand-in for Kotlin's marker interface of a read-only mapped iterator: it has no members.
package unnamed;

public interface KeyProvider {
}
