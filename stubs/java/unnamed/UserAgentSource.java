// Stand-in for Firebase's user-agent publisher: only the member the app calls.
package unnamed;

public interface UserAgentSource {
    String getUserAgent();
}
