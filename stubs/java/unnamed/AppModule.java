// Stand-in for a Dagger module of the transport runtime: only the members the app reads.
package unnamed;

public final class AppModule {
    public final ApplicationHolder application;

    public AppModule(ApplicationHolder application) {
        this.application = application;
    }
}
