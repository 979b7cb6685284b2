// Stand-in for Play services' RemoteCall: sends a call to a bound service.
package unnamed;

public interface k63 {
    void accept(Object client, Object result);
}
