// Stand-in for the flag library's generated Flag message (protobuf-lite): a name and one value.
package unnamed;

public final class FlagMessage {
    public String name = "";
    public Object value;

    public static RecordBuilder newBuilder() {
        return new RecordBuilder(new FlagMessage());
    }

    public void setName(String name) { this.name = name; }

    public void setLongValue(long value) { this.value = value; }

    public void setBoolValue(boolean value) { this.value = value; }

    public void setDoubleValue(double value) { this.value = value; }

    public void setStringValue(String value) { this.value = value; }

    public void setBytesValue(ByteBlock value) { this.value = value; }
}
