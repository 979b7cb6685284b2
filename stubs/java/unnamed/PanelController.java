// Stand-in for a library panel whose visibility state is set when its view is hidden.
package unnamed;

public interface PanelController {
    void setVisibleState(int state);
}
