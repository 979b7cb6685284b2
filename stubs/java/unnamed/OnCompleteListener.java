// Stand-in for Play services' OnCompleteListener under an obfuscated name.
package unnamed;

public interface OnCompleteListener {
    void i(PlayTask task);
}
