// Stand-in for Play Core's split-install manager: a service not rebuilt here, holding only its context.
package unnamed;

public class nn2 {
    public final h2 context;

    public nn2(h2 context) {
        this.context = context;
    }
}
