/*
 * Immutable result object extending BaseResponse with file metadata and an open input stream;
 * every field is assigned once in the constructor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class DownloadResponse extends BaseResponse
{
    public final int code;
    public final long length;
    public final String mimeType;
    public final String fileName;
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestamp;
    public final int count;
    /**
     * Closing this stream also closes the ParcelFileDescriptor behind it, so whoever reads the
     * response must close it.
     */
    public final ParcelFileDescriptor.AutoCloseInputStream stream;

    public DownloadResponse(final int n, final String s, final int n2, final long length, final String mimeType, final String fileName, final int width, final int height, final int rotation, final long timestamp, final int count, final ParcelFileDescriptor.AutoCloseInputStream stream) {
        // The first two arguments go to BaseResponse, and n2 is kept separately as code.
        super(n, s);
        this.code = n2;
        this.length = length;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
        this.count = count;
        this.stream = stream;
    }
}
