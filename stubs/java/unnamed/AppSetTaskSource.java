// Stand-in for a Play services task completion source, used only as a value.
package unnamed;

public class AppSetTaskSource {
}
