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

    /** A copy of bytes[from, to). */
    public static byte[] subBytes(int from, int to, byte[] bytes) {
        return java.util.Arrays.copyOfRange(bytes, from, to);
    }

    /** Copies all {@code length} bytes of src into dest from {@code destPos}. */
    public static void copyBytes(byte[] src, int destPos, byte[] dest, int length) {
        System.arraycopy(src, 0, dest, destPos, length);
    }

    /** The string's bytes (UTF-8). */
    public static byte[] toBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
