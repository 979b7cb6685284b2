// Stand-in for Firebase messaging's reply unwrapping: a reply task becomes its bundle.
package unnamed;

public final class RpcResults {
    public static final TaskContinuation UNWRAP = task -> {
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    };
}
