// Stand-in for the API 34 form of the platform back-callback helper.
package unnamed;

public class PlatformCallbackApi34 extends PlatformCallback {
}
