// Stand-in for protobuf-lite's enum verifiers: only the verifier object a message schema lists.
package unnamed;

public final class FieldVerifiers {
    public static final Object defaultVerifier = new Object();
}
