package checksum;

import java.util.List;

import types.ByteValue;

/**
 * Written for the rebuild (missing from the first commit): the transfer CRC UavCanFrameBuilder puts in front of a
 * multi-frame DroneCAN payload. Same computation as MathUtil.computeCrc16 (CRC-16-CCITT, polynomial 0x1021,
 * initial 0xFFFF, over the 8 data-type-signature bytes, low byte first, then the payload), on the builder's
 * ByteValue list.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int computeCrc16(long dataTypeSignature, List<ByteValue> payload) {
        int crc = 0xFFFF;
        for (int byteIndex = 0; byteIndex < 8; byteIndex++) {
            crc = update(crc, (int) (dataTypeSignature >>> (byteIndex * 8)) & 0xFF);
        }
        for (ByteValue byteValue : payload) {
            crc = update(crc, byteValue.value & 0xFF);
        }
        return crc;
    }

    private static int update(int crc, int octet) {
        crc ^= octet << 8;
        for (int bit = 0; bit < 8; bit++) {
            crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
        }
        return crc;
    }
}
