// Stand-in for a Play services API callback target, used only as a value.
package unnamed;

public class ApiCallbackTarget {
}
