// Stand-in for the activation key check the app runs on a key the server sends: the check is a licence service that is not rebuilt, so a key never verifies.
package unnamed;

public final class gl3 {
    /** The check's message: the key's payload when it verifies, otherwise why it did not. */
    public final Object f;
    private final boolean verified;

    public gl3(String activationKey) {
        this.verified = false;
        this.f = "The activation key could not be verified.";
    }

    /** Whether the key verified. */
    public boolean b() {
        return verified;
    }
}
