package s4;

import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

/**
 * Written for the rebuild: R8 outline helpers of the app's MAVLink message classes (no library counterpart). Only the
 * members the code calls. Bytes are MAVLink uint8 fields, so they print unsigned.
 */
public final class Outlines {
    private Outlines() {
    }

    /** Appends an unsigned byte, then the next label. */
    public static void appendByte(byte value, StringBuilder sb, String next) {
        sb.append(value & 0xFF);
        sb.append(next);
    }

    /** Appends the last (unsigned byte) field and the closing character, and returns the text. */
    public static String appendByteAndClose(byte value, StringBuilder sb, char close) {
        sb.append(value & 0xFF);
        sb.append(close);
        return sb.toString();
    }

    /** One hashCode step for a byte: (h + Byte.hashCode(value)) * m. */
    public static int hashByte(byte value, int h, int m) {
        return (h + Byte.hashCode(value)) * m;
    }

    /** Writes the last float field and returns the v2 payload (trailing zero bytes removed). */
    public static byte[] encodeFloatAndFinishV2(MavDataEncoder encoder, float value) {
        SerializationUtilKt.encodeFloat(encoder, value);
        return SerializationUtilKt.truncateZeros(encoder.getBytes());
    }

    /** Writes the last (uint8) field and returns the v2 payload (trailing zero bytes removed). */
    public static byte[] encodeLastUInt8(MavDataEncoder encoder, byte value) {
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, value);
        return SerializationUtilKt.truncateZeros(encoder.getBytes());
    }
}
