// Stand-in for a Play services service interface proxy (not rebuilt).
package unnamed;

public class rb3 extends cm2 {
    public rb3() {
        super("com.google.android.gms.appset.internal.IAppSetService");
    }
}
