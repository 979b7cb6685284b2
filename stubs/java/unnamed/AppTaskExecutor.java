// Stand-in for a library's task executor holding the application context it works in.
package unnamed;

public final class AppTaskExecutor {
    public final Object target;

    public AppTaskExecutor(Object target) {
        this.target = target;
    }
}
