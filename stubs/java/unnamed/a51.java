// Stand-in for Kotlin's start of a suspend block that is not a compiled coroutine: runs the block with the wrapped continuation.
package unnamed;

public final class a51 {

    private a51() {
    }

    /** Invokes block with receiver and completion; a null block throws NullPointerException. */
    public static Object E(zl0 block, Object receiver, h12 completion) {
        return block.i(receiver, completion);
    }
}
