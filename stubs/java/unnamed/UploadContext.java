// Stand-in for datatransport's TransportContext: only the members the app reads.
package unnamed;

public final class UploadContext {
    public final String backendName;
    public final byte[] extras;
    public final UploadPriority priority;

    public UploadContext(String backendName, byte[] extras, UploadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Omits the extras, which datatransport's toString appends in Base64.
     */
    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
