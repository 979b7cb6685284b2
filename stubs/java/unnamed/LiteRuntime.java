// Stand-in for protobuf-lite's runtime check: 1 on an Android runtime, 0 on a plain JVM.
package unnamed;

public final class LiteRuntime {
    public static final int mode = "Dalvik".equals(System.getProperty("java.vm.name")) ? 1 : 0;

    private LiteRuntime() {
    }
}
