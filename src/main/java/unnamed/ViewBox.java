package unnamed;

/**
 * The viewBox of an svg element: its origin and size in user units.
 */
public final class ViewBox {
    public float left;
    public float top;
    public float width;
    public float height;

    /**
     * Reads "min-x min-y width height"; fewer than four numbers give null.
     */
    public static ViewBox parse(String value) {
        float[] v = StyleProps.parseNumbers(value);
        if (v == null || v.length < 4) return null;
        ViewBox box = new ViewBox();
        box.left = v[0];
        box.top = v[1];
        box.width = v[2];
        box.height = v[3];
        return box;
    }
}
