// Stand-in for datatransport's CCT destination: only the default one the app names.
package unnamed;

public final class TransportDestinations {
    public static final TransportDestinations DEFAULT = new TransportDestinations("cct");

    public final String name;

    public TransportDestinations(String name) {
        this.name = name;
    }
}
