// Stand-in for Play services measurement's service connection: its busy flag and the controller it serves.
package unnamed;

public class ConnectionManager {
    public boolean busy;
    public ServiceController controller;
}
