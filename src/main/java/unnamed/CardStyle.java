package unnamed;

/**
 * The look shared by the home screen's menu cards: a rounded corner radius in dp, and colours
 * handed out in turn, one per card, starting again after the last.
 */
public final class CardStyle {
    public final byte kind;
    public final int cornerRadiusDp;
    public int[] colors;
    public int index;

    public CardStyle(byte kind, int cornerRadiusDp) {
        this.kind = kind;
        this.cornerRadiusDp = cornerRadiusDp;
    }

    /** The next card's style: its colour resource, after which the index moves on. */
    public int buildStyle() {
        int color = colors[index % colors.length];
        index++;
        return color;
    }
}
