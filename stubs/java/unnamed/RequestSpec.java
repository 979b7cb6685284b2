// Stand-in for a Play services request description.
package unnamed;

public interface RequestSpec {
    Object toRequest();
}
