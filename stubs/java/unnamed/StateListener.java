// Stand-in for a library's state and slide listener (a sheet or pager callback).
package unnamed;

public interface StateListener {
    void onStateChanged(int state);

    void onPositionChanged(int position);

    void onSlide(int position, float offset);
}
