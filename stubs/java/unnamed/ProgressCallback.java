// Stand-in for a progress callback: i of i2 steps done.
package unnamed;

public interface ProgressCallback {
    void updateSubList(int i, int i2);
}
