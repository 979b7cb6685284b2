// Stand-in for a Play services service interface proxy (not rebuilt).
package unnamed;

public class AppSetServiceProxy extends BaseBinderProxy {
    public AppSetServiceProxy() {
        super("com.google.android.gms.appset.internal.IAppSetService");
    }
}
