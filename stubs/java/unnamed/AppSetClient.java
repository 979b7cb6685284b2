// Stand-in for a Play services client (not rebuilt): t() is its service proxy.
package unnamed;

public class AppSetClient {
    private final AppSetServiceProxy service = new AppSetServiceProxy();

    public Object t() {
        return service;
    }
}
