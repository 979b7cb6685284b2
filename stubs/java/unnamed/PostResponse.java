// Stand-in for the body a media3 DRM POST returns.
package unnamed;

public final class PostResponse {
    public final byte[] body;

    public PostResponse(byte[] body) {
        this.body = body;
    }
}
