// Stand-in for a measurement component built from its three dependencies.
package unnamed;

public final class go2 {
    public final cn2 a;
    public final rm2 b;
    public final ao2 c;

    public go2(cn2 first, rm2 lazy, ao2 third) {
        this.a = first;
        this.b = lazy;
        this.c = third;
    }
}
