// Stand-in for a sample an mp4 extractor holds back until it is written: no members are called.
package unnamed;

public class PendingSample {
}
