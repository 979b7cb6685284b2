// Stand-in for an obfuscated Play Billing connection-state listener (xg): only the members the app calls.
package unnamed;

public interface xg {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished();

    void onConnectionResult(TextShareHelper response);
}
