// Stand-in for a Dagger/javax Provider: only the members the app calls.
package unnamed;

public interface InstanceProvider {
    Object create();
}
