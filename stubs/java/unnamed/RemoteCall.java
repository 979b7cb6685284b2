// Stand-in for Play services' RemoteCall: sends a call to a bound service.
package unnamed;

public interface RemoteCall {
    void accept(Object client, Object result);
}
