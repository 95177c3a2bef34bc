/*
 * Bit-level helpers for DroneCAN payloads. unpackBits turns unsigned bytes into a
 * most-significant-bit-first list of 0/1 values, readBits consumes fields from the front of such a
 * list, and decodeMessage chains the two to build a MAVLink UavcanNodeStatus. packBits groups bits
 * back into eight-bit windows, bytesToAscii keeps only printable characters, and extractBits pulls
 * a field out of a single byte. readBits removes what it reads from the list it is given, so
 * fields must be read in wire order.
 */
package biz.selrevio.core.flycontrol.dronecan;

import com.divpundir.mavlink.api.MavEnumValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import com.divpundir.mavlink.definitions.common.UavcanNodeStatus;

import app.rcu.decode.UnsignedBox;
import kotlin.UByte;

public abstract class DroneCanBits {
    public static final int ZERO = 0;

    static {
        new LinkedHashMap<>();
    }

    /**
     * Windows of 8 step by 8 and keep a trailing partial window, so 10 bits yield two groups, the
     * second holding 2 bits; each group is passed to the BitChunkPacker transform.
     */
    public static ArrayList packBits(List bits) {
        Function1 transform = BitChunkPacker.INSTANCE;
        // bits.windowed(8, 8, partialWindows = true, transform): the shrunk build had the library's windowing inlined.
        // The same window view is moved onto each slice and reused, so anything kept from an earlier call sees later
        // slices.
        return new ArrayList(CollectionsKt.windowed(bits, 8, 8, true, transform));
    }

    public static ArrayList unpackBits(List bytes) {
        ArrayList<Integer> bits = new ArrayList<Integer>();
        Iterator it = bytes.iterator();
        while (it.hasNext()) {
            // Masking with 0xFF keeps the value in 0..255, so the right shifts below never bring
            // in sign bits.
            int value = UnsignedBox.byteOf((UByte) it.next()) & 0xFF;
            // Shifting from 7 down to 0 emits the highest bit first, so 0xA0 becomes
            // 1,0,1,0,0,0,0,0.
            for (int shift = 7; -1 < shift; shift--) {
                bits.add((value >> shift) & 1);
            }
        }
        return bits;
    }

    public static String bytesToAscii(List bytes) {
        ArrayList filtered = new ArrayList<>();

        Iterator it = bytes.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            int code = UnsignedBox.byteOf((UByte) item) & 0xFF;
            // Only codes 32..126, the printable ASCII range, are kept; control bytes and values of
            // 127 and above are dropped rather than replaced.
            if (code >= 32 && code <= 126) {
                filtered.add(item);
            }
        }

        // Extract printable characters
        ArrayList<Character> chars = new ArrayList<Character>(filtered.size());
        Iterator it2 = filtered.iterator();
        while (it2.hasNext()) {
            char c = (char) (UnsignedBox.byteOf((UByte) it2.next()) & 0xFF);
            chars.add(c);
        }

        // Joined with an empty separator, prefix and postfix, and limit -1 means no truncation, so
        // the result is the filtered characters in their original order.
        return CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    public static UavcanNodeStatus decodeMessage(List payload) {
        // Payloads of six bytes or fewer give null. Seven bytes supply the 56 bits that the five
        // reads below consume (32+2+3+3+16).
        if (payload.size() > 6) {
            ArrayList bits = DroneCanBits.unpackBits(payload);
            // 32 is a whole number of bytes and wider than 8, so readBits treats uptime as
            // little-endian: wire bytes 01 00 00 00 give 1.
            int uptimeSec = DroneCanBits.readBits(32, bits);
            int health = DroneCanBits.readBits(2, bits);
            int mode = DroneCanBits.readBits(3, bits);
            int subMode = DroneCanBits.readBits(3, bits);
            // The 16-bit read also takes the little-endian path; the cast keeps the raw 16-bit
            // pattern as a signed short.
            short vendorStatusCode = (short) DroneCanBits.readBits(16, bits);
            MavEnumValue.Companion companion = MavEnumValue.Companion;
            UavcanNodeStatus.Builder status = new UavcanNodeStatus.Builder();
            // No timestamp is decoded from the payload, so it is fixed at 0.
            status.setTimeUsec(0L);
            status.setUptimeSec(uptimeSec);
            status.setHealth(companion.fromValue_WZ4Q5Ns(health));
            status.setMode(companion.fromValue_WZ4Q5Ns(mode));
            status.setSubMode((byte) subMode);
            status.setVendorSpecificStatusCode(vendorStatusCode);
            return status.build();
        }
        return null;
    }

    /**
     * fromBit counts from the least significant bit. For example, extractBits(0b10110100, 2, 3)
     * shifts right by 2 and masks with 0b111, giving 0b101 = 5. Sign extension of a negative byte
     * never reaches the masked bits because bitCount is capped at 8 - fromBit.
     */
    public static int extractBits(byte b, int fromBit, int bitCount) {
        if (fromBit < 0 || fromBit >= 8) {
            throw new IllegalArgumentException("fromBit must be between 0 and 7".toString());
        }
        // The field must fit between fromBit and the top of the byte; for example, fromBit 5
        // allows bitCount 1..3.
        if (1 > bitCount || bitCount > 8 - fromBit) {
            StringBuilder sb = new StringBuilder();
            sb.append("bitCount must be in range 1 to ");
            sb.append(8 - fromBit);
            throw new IllegalArgumentException(sb.toString().toString());
        }
        return (b >> fromBit) & ((1 << bitCount) - 1);
    }

    public static int readBits(int bitCount, List bits) {
        // Only whole-byte fields wider than one byte (16, 24, 32 bits) are read as little-endian.
        // 8-bit and odd-width fields are read most significant bit first.
        boolean littleEndian = bitCount % 8 == 0 && bitCount > 8;
        int result;
        if (littleEndian) {
            if (bitCount % 8 != 0) {
                throw new IllegalArgumentException("Only support full-byte fields for little endian.".toString());
            }

            // 1. Read bytes
            int byteCount = bitCount / 8;
            byte[] bytes = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                int byteValue = 0;
                for (int b = 0; b < 8; b++) {
                    // Each byte is built MSB first from the front of the list. remove(0) consumes
                    // bits so the next call starts after this field, and too few remaining bits
                    // makes it throw IndexOutOfBoundsException.
                    byteValue = (byteValue << 1) | ((Number) bits.remove(0)).intValue();
                }
                bytes[i] = (byte) byteValue;
            }

            // 2. Reverse bytes for little endian
            if (bytes.length != 0) {
                int end = bytes.length - 1;
                byte[] reversed = new byte[bytes.length];
                // Writes the bytes in reverse order: [0x34, 0x12] becomes [0x12, 0x34], so the
                // field reads as 0x1234.
                for (int i = 0; i <= end; i++) {
                    reversed[end - i] = bytes[i];
                    if (i == end) break;
                }
                bytes = reversed;
            }

            // 3. Convert bytes to bitValue
            int bitValue = 0;
            int byteLen = bytes.length;
            for (int i = 0; i < byteLen; i++) {
                // A 32-bit field can set bit 31, which gives a negative int holding the raw
                // pattern.
                bitValue = (bitValue << 8) | (bytes[i] & 0xFF);
            }
            result = bitValue;
        } else {
            // Read bits directly, no byte reversal
            int bitValue = 0;
            for (int i = 0; i < bitCount; i++) {
                // Bits accumulate in wire order; for example, the 3 bits 1,0,1 give 5.
                bitValue = (bitValue << 1) | ((Number) bits.remove(0)).intValue();
            }
            result = bitValue;
        }
        return result;
    }
}
