package unnamed;

/** Told when a formula renderer has been cleared of its entries. */
public interface FormulaListener {
    void onReset(FormulaRenderer renderer);
}
