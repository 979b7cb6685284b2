// Stand-in for media3's TrackOutput.CryptoData: the key and pattern a track is encrypted with.
package unnamed;

public final class TrackCryptoData {
    public final byte[] key;
    public final int mode;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public TrackCryptoData(byte[] key, int mode, int encryptedBlocks, int clearBlocks) {
        this.key = key;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
