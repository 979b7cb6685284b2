// Stand-in for media3's ExtractorsFactory: only the members the app calls.
package unnamed;

public interface ve0 {
    re0[] a();
}
