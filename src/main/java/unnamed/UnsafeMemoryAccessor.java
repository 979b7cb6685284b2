/*
 * Reads and writes primitive values at an offset within an object through sun.misc.Unsafe. Byte
 * and boolean access goes through UnsafeAccess helpers chosen by the platform byte order. Floats
 * and doubles are stored as their raw int and long bits. Getters take (offset, object) while
 * setters take (object, offset).
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(long con, Object obj) {
        boolean result;
        if (UnsafeAccess.BIG_ENDIAN) {
            result = UnsafeAccess.getBooleanBigEndian(con, obj);
        } else {
            result = UnsafeAccess.getBooleanLittleEndian(con, obj);
        }

        return result;
    }

    @Override
    public final void putByte(Object obj, long con, byte b) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, con, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, con, b);
        }

    }

    @Override
    public final void putBoolean(Object obj, long con, boolean b) {
        // Booleans are stored as a single byte, 1 for true and 0 for false.
        byte convert = b ? (byte) 1 : (byte) 0;
        byte dereferenced = convert;
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, con, dereferenced);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, con, dereferenced);
        }

    }

    @Override
    public final float getFloat(long cons, Object obj) {
        int firstResult = this.unsafe.getInt(obj, cons);
        // intBitsToFloat reverses floatToIntBits, so the int bits 0x3F800000 read back as 1.0f.
        return Float.intBitsToFloat(firstResult);
    }

    @Override
    public final void putFloat(Object obj, long con, float f) {
        int intBits = Float.floatToIntBits(f);
        this.unsafe.putInt(obj, con, intBits);
    }

    @Override
    public final double getDouble(long con, Object obj) {
        long firstResult = this.unsafe.getLong(obj, con);
        return Double.longBitsToDouble(firstResult);
    }

    @Override
    public final void putDouble(Object obj, long longB, double d) {
        // doubleToLongBits turns every NaN into one canonical bit pattern, so NaN payloads are not
        // kept.
        long longBits = Double.doubleToLongBits(d);
        this.unsafe.putLong(obj, longB, longBits);
    }
}
