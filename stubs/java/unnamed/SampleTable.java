// Stand-in for media3's mp4 TrackSampleTable: no members are called.
package unnamed;

public class SampleTable {
}
