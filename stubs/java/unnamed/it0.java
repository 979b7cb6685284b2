// Stand-in for a library callback interface the merged classes implement; no member of it is called.
package unnamed;

public interface it0 {
}
