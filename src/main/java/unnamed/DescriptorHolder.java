package unnamed;

public abstract class DescriptorHolder {
    /**
     * Shared schema built once from STRING, MESSAGE and ye3.u().
     */
    public static final eu2 stringMessageSchema =
            new eu2(
                    nv2.STRING,
                    nv2.MESSAGE,
                    ye3.u());
}
