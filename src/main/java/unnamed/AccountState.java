package unnamed;

/**
 * The token account the purchase screens show: the holder's email and its verification, the two
 * token balances, the auth token, and the chosen level and word count. update() reports a change
 * to the listener the screen sets.
 */
public class AccountState {
    public String email = "";
    public String verifiedEmail = "";
    public String pendingVerification = "";
    public String token = "";
    public int primaryAmount;
    public int secondaryAmount;
    public String level = "";
    public int wordCount;
    public Runnable onChange;

    public void update() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
