package unnamed;

/** A request for data that RequestLoader loads in the background; its key names what is asked for. */
public abstract class LoadRequest {
    public final String key;

    public LoadRequest(String key) {
        this.key = key;
    }
}
