// Stand-in for media3's DRM scheme UUIDs: only the two the license request checks.
package unnamed;

import java.util.UUID;

public final class DrmSchemes {
    // PlayReady and ClearKey (whose license requests are JSON) system ids.
    public static final UUID PLAYREADY_UUID = new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);
    public static final UUID JSON_UUID = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
}
