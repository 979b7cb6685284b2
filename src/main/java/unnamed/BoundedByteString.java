package unnamed;

/**
 * A view of {@code length} bytes of a byte array, starting at {@code offset}.
 */
public final class BoundedByteString extends ByteArrayString {

  public final int offset;
  public final int length;

  public BoundedByteString(byte[] bytes, int offset, int length) {
    super(bytes);
    // The range is checked before the fields are set. For example, a 10-byte array with offset 4
    // allows a length of at most 6.
    checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final byte byteAt(int index) {
    // One check catches both a negative index and an index past the end.
    if (((length - (index + 1)) | index) < 0) {
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException(ExamTypeParser.withNumber(index, "Index < 0: "));
      }
      throw new ArrayIndexOutOfBoundsException(TextJoiner.joinNumbers("Index > length: ", index, length, ", "));
    }
    return bytes[offset + index];
  }

  @Override
  public final void copyTo(byte[] target, int numberToCopy) {
    // Copying starts at offset, not at the array start, and System.arraycopy throws if either
    // array is overrun.
    System.arraycopy(bytes, offset, target, 0, numberToCopy);
  }

  @Override
  public final int getOffsetIntoBytes(){
    return offset;
  }

  @Override
  public final byte internalByteAt(int index) {
    // There is no bounds check, so callers must keep 0 <= index < length.
    return bytes[offset + index];
  }

  @Override
  public final int size() {
    return length;
  }
}
