// Stand-in for protobuf-lite's UnsafeUtil: single bytes read and written through the aligned int that holds them.
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();

    /**
     * Only the field named theUnsafe is tried and only reflective exceptions give null, unlike
     * protobuf's UnsafeUtil, which tries each field of Unsafe's type and gives null on any
     * throwable.
     */
    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // Bit position of the byte at offset inside its int: the first byte is the highest on big endian.
    private static int shiftBigEndian(long offset) {
        return (int) ((~offset & 3) << 3);
    }

    private static int shiftLittleEndian(long offset) {
        return (int) ((offset & 3) << 3);
    }

    private static byte getByte(Object target, long offset, int shift) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift);
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        long wordOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, wordOffset);
        word = (word & ~(0xff << shift)) | ((value & 0xff) << shift);
        UNSAFE.putInt(target, wordOffset, word);
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return getByte(target, offset, shiftBigEndian(offset)) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return getByte(target, offset, shiftLittleEndian(offset)) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, shiftBigEndian(offset));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, shiftLittleEndian(offset));
    }
}
