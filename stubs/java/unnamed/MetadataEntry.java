// Stand-in for media3's metadata entry interface (implemented by the SCTE-35 splice commands).
package unnamed;

public interface MetadataEntry {
}
