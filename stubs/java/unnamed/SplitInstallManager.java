// Stand-in for Play Core's split-install manager: a service not rebuilt here, holding only its context.
package unnamed;

public class SplitInstallManager {
    public final SplitInstallContext context;

    public SplitInstallManager(SplitInstallContext context) {
        this.context = context;
    }
}
