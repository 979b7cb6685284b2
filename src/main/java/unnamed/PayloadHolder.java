package unnamed;

public final class PayloadHolder {
    public final byte[] data;
    public final ContentKey contentKey;

    public PayloadHolder(PayloadBuilder builder) {
        this.data = ((byte[]) builder.data);
        this.contentKey = ((ContentKey) builder.contentKey);
    }
}
