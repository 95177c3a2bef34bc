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
}
