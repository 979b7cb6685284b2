// Stand-in for an obfuscated library interface with two roles: a javax.inject Provider (get) and Firebase's ComponentContainer (c, j look a component up, d gets a set of them, e a provider).
package unnamed;

public interface a {
    Object get();

    Object c(Class type);

    /** setOf: every component registered under type. */
    Object d(QualifiedType type);

    /** getProvider: a provider of the component of type. */
    Object e(Class type);

    /** get: the component registered under the qualified type. */
    Object j(QualifiedType type);
}
