// Stand-in for media3's bundle-field id helper: reserves one id through EnumUtil.
package unnamed;

public final class FlagIds {
    public static void reserve(int id) {
        EnumUtil.reserveIds(id);
    }
}
