package util;

/**
 * Written for the rebuild (missing from the first commit): the app's byte-array helpers, only the members that the
 * code in the build calls.
 */
public final class ByteArrayUtils {
    public static final char[] hexChars = "0123456789ABCDEF".toCharArray();

    private ByteArrayUtils() {
    }

    /** The bytes as hex digits, two per byte, with no separator. */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            out[i * 2] = hexChars[v >>> 4];
            out[i * 2 + 1] = hexChars[v & 0x0F];
        }
        return new String(out);
    }

    /** A copy of the {@code length} bytes from {@code from} (start, length, array, as all its callers pass them). */
    public static byte[] subBytes(int from, int length, byte[] bytes) {
        return java.util.Arrays.copyOfRange(bytes, from, from + length);
    }

    /** {@link #subBytes} under the name the transfer parser uses (start, length, array). */
    public static byte[] subArray(int from, int length, byte[] bytes) {
        return subBytes(from, length, bytes);
    }

    /** {@link #subBytes} under the name the link reader/writer uses (start, length, array). */
    public static byte[] slice(int from, int length, byte[] bytes) {
        return subBytes(from, length, bytes);
    }

    /** {@link #toHexString} under the name the transfer parser uses. */
    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /** Copies all {@code length} bytes of src into dest from {@code destPos}. */
    public static void copyBytes(byte[] src, int destPos, byte[] dest, int length) {
        System.arraycopy(src, 0, dest, destPos, length);
    }

    /**
     * The {@code length} bytes from {@code offset} as an unsigned little-endian number. The callers pass the
     * shrunk build's default-argument mask last: 8 takes offset and length as given, 14 (offset 2 and length 4
     * defaulted) reads the whole array from 0, as LinkWrer's head search and the camera's value 0x89 call it.
     */
    public static Long readInt(byte[] bytes, int offset, int length, int defaults) {
        if ((defaults & 2) != 0) {
            offset = 0;
        }
        if ((defaults & 4) != 0) {
            length = bytes.length - offset;
        }
        long value = 0L;
        for (int i = 0; i < length; i++) {
            value |= (bytes[offset + i] & 0xFFL) << (i * 8);
        }
        return value;
    }

    /** The string's bytes (UTF-8). */
    public static byte[] toBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A copy of the {@code length} bytes from {@code start} (start, length, array, as the parsers pass them). */
    public static byte[] copyOfRange(int start, int length, byte[] bytes) {
        return subBytes(start, length, bytes);
    }

    /**
     * The {@code length} bytes from {@code offset} as a signed number (the top byte carries the sign), least
     * significant byte first unless {@code bigEndian}; e.g. the camera's 32-bit coordinates scaled by 1e7.
     */
    public static Long readLong(byte[] bytes, int offset, int length, boolean bigEndian) {
        long value = 0L;
        for (int i = 0; i < length; i++) {
            int b = bytes[bigEndian ? offset + i : offset + length - 1 - i];
            value = (value << 8) | (i == 0 ? b : b & 0xFF);
        }
        return value;
    }

    /**
     * readInt under the name the camera upgrade protocol calls it.
     */
    public static Long getInt(byte[] bytes, int offset, int length, int defaults) {
        return readInt(bytes, offset, length, defaults);
    }

    /**
     * The bytes from index from up to to, under the name the camera upgrade protocol calls it.
     */
    public static byte[] copyOf(int from, int to, byte[] bytes) {
        return java.util.Arrays.copyOfRange(bytes, from, to);
    }

    /**
     * readInt under the name the camera upgrade parser calls it.
     */
    public static Long readValue(byte[] bytes, int offset, int length, int defaults) {
        return readInt(bytes, offset, length, defaults);
    }

    /**
     * The low {@code length} bytes of value, least significant first (the gimbal upgrade's file size, block index
     * and byte sum, as SiyiCameraCommand sends them); readInt reads them back.
     */
    public static byte[] littleEndian(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >>> (i * 8));
        }
        return bytes;
    }
}
