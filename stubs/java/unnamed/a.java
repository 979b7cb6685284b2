// Stand-in for an obfuscated library interface with two roles: a javax.inject Provider (get) and Firebase's ComponentContainer (c looks a component up by type).
package unnamed;

public interface a {
    Object get();

    Object c(Class type);
}
