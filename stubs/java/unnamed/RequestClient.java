// Stand-in for a Play services API client that can send a request again.
package unnamed;

public interface RequestClient {
    Object retry(Object request);
}
