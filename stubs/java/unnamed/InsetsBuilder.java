// Stand-in for androidx core's WindowInsetsCompat builder implementation: set the insets of a type, then build.
package unnamed;

public interface InsetsBuilder {
    void setInsets(int typeMask, InsetValues insets);

    InsetsSnapshot build();
}
