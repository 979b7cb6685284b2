// Stand-in for a mobstore sync handle on an open file.
package unnamed;

import java.io.FileOutputStream;

public final class FileChannelHolder {
    public final FileOutputStream file;

    public FileChannelHolder(FileOutputStream file) {
        this.file = file;
    }
}
