// Stand-in for datatransport's TransportRuntime: hands out transports; nothing is sent anywhere.
package unnamed;

import android.content.Context;

public final class TransportHub {
    private static volatile TransportHub instance;

    public final Context context;

    private TransportHub(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportHub.class) {
                if (instance == null) {
                    instance = new TransportHub(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportHub getInstance() {
        TransportHub hub = instance;
        if (hub == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return hub;
    }

    public Factory newFactory(TransportDestinations destination) {
        return new Factory(destination);
    }

    /** Stands in for TransportFactory. */
    public static final class Factory {
        public final TransportDestinations destination;

        public Factory(TransportDestinations destination) {
            this.destination = destination;
        }

        /**
         * Unlike datatransport, the Transport returned here has no send method and no runtime
         * behind it, so nothing the app passes it is ever delivered.
         */
        public Transport getTransport(String name, PayloadEncoding encoding, PayloadTransformer transformer) {
            return new Transport(name, encoding, transformer);
        }
    }

    /** Stands in for a named Transport; the app keeps it and never sends through it. */
    public static final class Transport {
        public final String name;
        public final PayloadEncoding encoding;
        public final PayloadTransformer transformer;

        public Transport(String name, PayloadEncoding encoding, PayloadTransformer transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }
    }
}
