package unnamed;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.zenvotro.nicev.NicePdfViewer;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

/**
 * Takes a background result to a classroom page. Kind 12: opens the material's file in the PDF
 * viewer page; without a file (null) the viewer stays empty.
 */
public final class PageCallback implements Consumer {
    public final ClassroomTabPage page;
    public final int kind;

    public PageCallback(ClassroomTabPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 12: {
                if (result == null) {
                    return;
                }
                NicePdfViewer viewer = (NicePdfViewer) page.dataHolder;
                // The page's renderer is freed first, as release does.
                if (viewer.renderer != null) {
                    viewer.renderer.close();
                    viewer.renderer = null;
                }
                ParcelFileDescriptor fd = null;
                try {
                    fd = ParcelFileDescriptor.open((File) result, ParcelFileDescriptor.MODE_READ_ONLY);
                    viewer.renderer = new PdfRenderer(fd);
                } catch (IOException e) {
                    if (fd != null) {
                        try {
                            fd.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return;
                }
                viewer.renderPages(true);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
