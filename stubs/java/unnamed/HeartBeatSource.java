// Stand-in for Firebase's heartbeat info source: only the type is named.
package unnamed;

public interface HeartBeatSource {
}
