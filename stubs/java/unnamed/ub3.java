// Stand-in for a Play services client (not rebuilt): t() is its service proxy.
package unnamed;

public class ub3 {
    private final rb3 service = new rb3();

    public Object t() {
        return service;
    }
}
