// Stand-in for media3's TsPayloadReader.TrackIdGenerator: a() generates a new id into d, b() checks one was made.
package unnamed;

public class TrackIdGenerator {
    public final int a0;
    public final int a1;
    public int d = -2147483647;

    public TrackIdGenerator(int programNumber, int firstTrackId) {
        this.a0 = programNumber;
        this.a1 = firstTrackId;
    }

    public void a() {
        d = d == -2147483647 ? a1 : d + 1;
    }

    public void b() {
        if (d == -2147483647) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
