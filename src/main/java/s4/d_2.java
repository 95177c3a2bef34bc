package s4;

/**
 * Written for the rebuild: R8 outline helpers of the app's message data classes (no library counterpart). Only the
 * members the code calls. Bytes are uint8 fields, so they print unsigned.
 */
public final class d_2 {
    private d_2() {
    }

    /** One hashCode step for a byte: (h + Byte.hashCode(value)) * m. */
    public static int a(byte value, int h, int m) {
        return Outlines.hashByte(value, h, m);
    }

    /** One hashCode step for a short: (h + Short.hashCode(value)) * m. */
    public static int d(short value, int h, int m) {
        return (h + Short.hashCode(value)) * m;
    }

    /** Appends the last (unsigned byte) field and the closing character, and returns the text. */
    public static String e(byte value, StringBuilder sb, char close) {
        return Outlines.appendByteAndClose(value, sb, close);
    }

    /** Appends an unsigned byte, then the next label. */
    public static void k(byte value, StringBuilder sb, String next) {
        Outlines.appendByte(value, sb, next);
    }
}
