// Stand-in for datatransport's TransportContext.builder(): a context builder with the default priority.
package unnamed;

public final class TransportContextBuilders {

    // The builder keeps backend name in first, extras in second and priority in third.
    public static MultiTypeHolder a() {
        return new MultiTypeHolder(null, null, UploadPriority.DEFAULT, 9, false);
    }
}
