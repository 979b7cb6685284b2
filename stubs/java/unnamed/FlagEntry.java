// Stand-in for the flag library's flag: a name and a value of one of five types (1-based).
package unnamed;

public final class FlagEntry {
    private final String name;
    private final int valueType;
    private final Object value;

    public FlagEntry(String name, int valueType, Object value) {
        this.name = name;
        this.valueType = valueType;
        this.value = value;
    }

    public String getName() { return name; }

    public int getValueType() { return valueType; }

    public long getLongValue() { return (Long) value; }

    public boolean getBoolValue() { return (Boolean) value; }

    public double getDoubleValue() { return (Double) value; }

    public String getStringValue() { return (String) value; }

    public ByteBlock getBytesValue() { return (ByteBlock) value; }
}
