package unnamed;

/**
 * Holds the fragment whose side panel a hide button slides out: a GraphFragment for
 * ViewClickDispatcher type 14, a GameMillionFragment for type 25. The slide-in's end handler
 * (AnimatorEndHandler) is the one that hands itself to the button.
 */
public class GraphHandler {
    public final Object fragment;

    public GraphHandler(Object fragment) {
        this.fragment = fragment;
    }
}
