package unnamed;

/** What was entered in the bank-deposit form, kept while the payment screen is rebuilt. */
public final class DepositFormState {
    public static String depositorName = "";
    public static int bankIndex;
    public static int methodIndex;

    private DepositFormState() {
    }
}
