// Stand-in for androidx profileinstaller's DiagnosticsCallback: only the members the app implements.
package unnamed;

public interface DiagnosticsCallback {
    void onCompressedProfile();

    void onResult(int resultCode, Object data);
}
