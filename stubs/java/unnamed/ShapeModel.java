// Stand-in for material's shape appearance model (ShapeModel): only the members the app calls.
package unnamed;

public class ShapeModel {
    public CornerStyle corner0;
    public CornerStyle corner1;
    public CornerStyle corner2;
    public CornerStyle corner3;
    public CornerExtent size0;
    public CornerExtent size1;
    public CornerExtent size2;
    public CornerExtent size3;
    public ServiceHelper edge0;
    public ServiceHelper edge1;
    public ServiceHelper edge2;
    public ServiceHelper edge3;

    public ShapeModel(int unused) {
    }
}
