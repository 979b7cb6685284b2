package unnamed;

import com.gallatec.qualera.AppController;

import java.io.File;
import java.util.function.Supplier;

/**
 * A background step on a classroom material. Kind 1 finds the material's file where downloads are
 * kept (DownloadTask's folder); it hands back null when the file is not there.
 */
public final class TagTask implements Supplier {
    public final TagItem item;
    public final int kind;

    public TagTask(TagItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1: {
                if (!item.hasFile()) {
                    return null;
                }
                File file = new File(new File(AppController.getAppContext().getFilesDir(), "downloads"), item.file.Filename);
                return file.isFile() ? file : null;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
