package types;

/**
 * Written for the rebuild (missing from the first commit): one unsigned byte as the Java of
 * MathUtil's FTP frame builder and CRC take it (kotlin.UByte boxed, which Java cannot build).
 * value holds the raw bits; callers mask with 0xFF for the unsigned number.
 */
public final class ByteValue {
    public final byte value;

    public ByteValue(byte value) {
        this.value = value;
    }
}
