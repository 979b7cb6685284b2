// Stand-in for a mobstore storage backend: only the members the app calls.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public interface StorageProvider {
    OutputStream openWrite(Uri uri) throws IOException;

    void deleteFile(Uri uri) throws IOException;

    void renameFile(Uri from, Uri to) throws IOException;
}
