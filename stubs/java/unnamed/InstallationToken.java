// Stand-in for Firebase Installations' auth token: only the token text.
package unnamed;

public final class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}
