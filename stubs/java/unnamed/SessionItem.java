// Stand-in for Play services' Feature a client session lists: no members are called.
package unnamed;

public class SessionItem {
}
