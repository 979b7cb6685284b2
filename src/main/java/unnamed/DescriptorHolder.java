package unnamed;

public abstract class DescriptorHolder {
    /**
     * Shared schema built once from STRING, MESSAGE and MapValueMessage.u().
     */
    public static final MapEntryMetadata stringMessageSchema =
            new MapEntryMetadata(
                    FieldType.STRING,
                    FieldType.MESSAGE,
                    MapValueMessage.u());
}
