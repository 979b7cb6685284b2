// Stand-in for media3's CryptoInfo: only the field the app reads (the framework crypto info).
package unnamed;

public final class Media3CryptoInfo {
    public Object i;
}
