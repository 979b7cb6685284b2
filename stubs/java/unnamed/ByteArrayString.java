// Stand-in for protobuf-lite's LiteralByteString: only the members the app calls.
package unnamed;

public class ByteArrayString {
  public final byte[] bytes;

  public ByteArrayString(byte[] bytes) {
    this.bytes = bytes;
  }

  public static int checkRange(int startIndex, int endIndex, int size) {
    int length = endIndex - startIndex;
    if ((startIndex | endIndex | length | (size - endIndex)) < 0) {
      throw new IndexOutOfBoundsException("Range [" + startIndex + ", " + endIndex + ") out of bounds for size " + size);
    }
    return length;
  }

  public byte byteAt(int index) {
    return bytes[index];
  }

  /**
   * Protobuf's copyTo(byte[], int) copies every byte starting at that target offset; here the int
   * is how many bytes go to target's start.
   */
  public void copyTo(byte[] target, int numberToCopy) {
    System.arraycopy(bytes, 0, target, 0, numberToCopy);
  }

  public int getOffsetIntoBytes() {
    return 0;
  }

  public byte internalByteAt(int index) {
    return bytes[index];
  }

  public int size() {
    return bytes.length;
  }
}
