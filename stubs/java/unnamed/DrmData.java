// Stand-in for media3's DRM init data on a track format: only the type the format builder names.
package unnamed;

public final class DrmData {
}
