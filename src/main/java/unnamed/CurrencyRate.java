package unnamed;

/** A country's currency code and its rate against the base (naira) price. */
public final class CurrencyRate {
    public String currency;
    public double rate;
}
