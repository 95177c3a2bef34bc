package biz.selrevio.protocol.camera.siyi;

import java.util.zip.CRC32;

/**
 * Checksums of the SIYI frame, each over the first {@code length} bytes of {@code data}.
 * crc8 is the one-byte header check, crc16 the two-byte frame check (written low byte first),
 * crc32 the four-byte variant.
 */
public final class CrcUtils {
    private CrcUtils() {
    }

    /** CRC-8, polynomial 0x07, initial value 0. */
    public static int crc8(int length, byte[] data) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
            }
            crc &= 0xFF;
        }
        return crc;
    }

    /** CRC-16, polynomial 0x1021, initial value 0. */
    public static int crc16(int length, byte[] data) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    /** CRC-32 (IEEE 802.3), as java.util.zip.CRC32. */
    public static int crc32(int length, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, length);
        return (int) crc.getValue();
    }
}
