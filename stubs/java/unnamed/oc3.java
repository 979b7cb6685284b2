// Stand-in for Play services' OnCompleteListener under an obfuscated name.
package unnamed;

public interface oc3 {
    void i(ek3 task);
}
