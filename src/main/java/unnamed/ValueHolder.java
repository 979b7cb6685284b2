package unnamed;

public final class ValueHolder {
    public boolean hasValue;
    public int count;
    public Object value;
}
