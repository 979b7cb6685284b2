package unnamed;

public final class IndexFlag {
    public final int value;
    public final boolean flag;
    public IndexFlag(int tag, int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
