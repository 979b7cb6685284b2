package unnamed;

import android.view.View;

import com.zenvotro.svggraphics.SVGView;

/**
 * One lifeline button of the millionaire game: its icon in the given box and the lifeline type
 * (1 fifty-fifty, 2 ask the audience, 3 phone a friend, 4 switch question, 5 walk away). A used
 * lifeline is dimmed and ignores clicks until the next game.
 */
public class LifelineAction {
    public final OwnerComponent fragment;
    public final int type;
    public final SVGView view;
    public boolean enabled = true;

    public LifelineAction(OwnerComponent fragment, int boxId, View root, int type, String svgPath) {
        this.fragment = fragment;
        this.type = type;
        this.view = (SVGView) root.findViewById(boxId);
        view.setSvg(AppUtils.loadSvg(root.getContext(), svgPath));
        view.setOnClickListener(new ViewClickDispatcher(this, 27));
    }

    public final void setActive(boolean active) {
        enabled = active;
        view.setAlpha(active ? 1.0f : 0.3f);
    }
}
