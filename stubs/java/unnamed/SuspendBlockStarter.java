// Stand-in for Kotlin's start of a suspend block that is not a compiled coroutine: runs the block with the wrapped continuation.
package unnamed;

public final class SuspendBlockStarter {

    private SuspendBlockStarter() {
    }

    /** Invokes block with receiver and completion; a null block throws NullPointerException. */
    public static Object E(Function2 block, Object receiver, UndispatchedCoroutine completion) {
        return block.i(receiver, completion);
    }
}
