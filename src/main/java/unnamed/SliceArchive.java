/*
 * Presents an ordered list of slice files as one continuous archive. The constructor maps each
 * slice's starting byte offset to its file in a TreeMap. getTotalLength adds the last slice's
 * length to its offset, and openStreamAt opens the slice under a key and skips from that offset to
 * an absolute position.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public final class SliceArchive extends ArchiveSource {
  public final TreeMap fileOffsets;

  public final long getTotalLength() {
    Map.Entry entry = this.fileOffsets.lastEntry();
    return ((File)entry.getValue()).length() + (Long) entry.getKey();
  }

  public final FileInputStream openStreamAt(Long key, long position) throws IOException {
    FileInputStream fileInputStream = new FileInputStream((File) this.fileOffsets.get(key));
    // A short skip means the slice is smaller than its offset implies, so the stream is closed and
    // an error is thrown.
    if (fileInputStream.skip(position - key) == position - key)
      return fileInputStream; 
    fileInputStream.close();
    throw new ArchiveException("Virtualized slice archive corrupt, could not skip in file with key " + key);
  }

  @Override
  public final void close() {}

  public SliceArchive(File file1, File file2) throws IOException {
    this.fileOffsets = new TreeMap<>();
    ArrayList<File> slices = SliceFiles.collectSlices(file1, file2);
    if (slices.isEmpty()) {
      Object[] args = new Object[2];
      args[0] = file1;
      args[1] = file2;
      throw new ArchiveException(String.format("Virtualized slice archive empty for %s, %s", args));
    } 
    // Offsets accumulate in order: slices of 100 and 50 bytes get keys 0 and 100, and the total
    // length is 150.
    long l = 0;
    for (File file : slices) {
      this.fileOffsets.put(l, file);
      l += file.length();
    } 
  }
}
