// Stand-in for Play Core's asset pack error code tables: only the members the app calls (asset packs are not rebuilt, so the tables are empty).
package unnamed;

import java.util.HashMap;

public final class AssetPackErrorCodes {
    public static final HashMap<Integer, String> errorDescriptions = new HashMap<>();
    public static final HashMap<Integer, String> errorCodeNames = new HashMap<>();
}
