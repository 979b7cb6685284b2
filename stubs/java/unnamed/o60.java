// Stand-in for androidx profileinstaller's DiagnosticsCallback: only the members the app implements.
package unnamed;

public interface o60 {
    void onCompressedProfile();

    void onResult(int resultCode, Object data);
}
