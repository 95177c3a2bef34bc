/*
 * Turns a payload into DroneCAN CAN frames. buildFrames prefixes a CRC-16 to payloads longer than
 * 7 bytes, splits the bytes into seven-byte chunks and appends a tail byte from computeTailByte to
 * each. It then pairs each chunk with an id from buildCanId. nextTransferId keeps a rolling 0..31
 * counter per source node and data type in a static map shared by all callers, and setBits is the
 * bit-field writer behind the tail byte.
 */
package biz.selrevio.core.flycontrol.dronecan;

import androidx.work.impl.model.f_2;

import kotlin.collections.CollectionsKt;

import checksum.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.log.Log2;

import messages.DataTypeSignature;
import messages.DataTypeSignatureCompanion;
import messages.UpgradeCommand;

import types.ByteValue;
import kotlin.Pair;
import kotlin.enums.EnumEntries;

public final class UavCanFrameBuilder {

    /**
     * Keyed by Pair(sourceNodeId, dataTypeId); each value is the transfer id to hand out next.
     */
    public static final LinkedHashMap transferCounters = new LinkedHashMap();

    public static final int buildCanId(f_2 canId) {
        int idValue;
        if (canId instanceof ServiceCanId) {
            int sourceNodeId = canId.T();
            // A source node id of 0, or 128 and above, throws before any bits are packed.
            if (1 > sourceNodeId || sourceNodeId >= 128) {
                throw new IllegalArgumentException("Source Node ID must be in 1..127".toString());
            }
            ServiceCanId serviceId = (ServiceCanId) canId;
            int destinationNodeId = serviceId.destinationNodeId;
            if (1 > destinationNodeId || destinationNodeId >= 128) {
                throw new IllegalArgumentException("Destination Node ID must be in 1..127".toString());
            }
            // Only the low 5 bits of priority are kept, placed at bits 24..28.
            int priorityBits = (canId.S() & 0x1F) << 24;
            // low byte: service flag plus source node 127
            idValue = (canId.P() & 0xFF) << 16 | priorityBits | (serviceId.isRequest ? 1 : 0) << 15
                    | (destinationNodeId & 0x7F) << 8 | 0b11111111;
        }
        else if (canId instanceof MessageCanId) {
            int priorityBits = (canId.S() & 0x1F) << 24;
            // Message layout puts the 16-bit type id in bits 8..23 and 0x7F in the low byte. For
            // example, type 341 with priority 0 gives 0x0155 << 8 | 0x7F = 0x1557F.
            idValue = (canId.P() & 0xFFFF) << 8 | priorityBits | 0b01111111;
        }
        else {
            // Any other subtype, AnonymousMessageCanId included, contributes no bits here.
            idValue = 0;
        }
        // Every path reaches this line, so every result has bit 31 set and is a negative int.
        idValue |= -2147483648;
        return idValue;
    }

    public static final ArrayList buildFrames(int srcNodeId, int canMessageTypeId, ArrayList payload, int transferId, boolean frameData, int defaultMask) {
        // The defaults mask selects a service transfer and forces the request flag
        boolean isService = (defaultMask & 16) != 0;
        // defaultMask 48 makes a service request whatever frameData is. 16 makes a service whose
        // request flag follows frameData, and 0 builds a message id that never uses the flag.
        boolean isRequest = (defaultMask & 32) != 0 ? true : frameData;

        ArrayList frameList = new ArrayList<>();
        ArrayList dataBytes = new ArrayList<>();

        // 添加 CRC 校验
        if (payload.size() > 7) {
            DataTypeSignatureCompanion signatures = DataTypeSignature.Companion;
            UpgradeCommand.Companion.getClass();
            // Linear search for the UpgradeCommand whose value equals canMessageTypeId, falling
            // back to UN_KNOW when none matches.
            Iterator<Object> entries = ((EnumEntries) UpgradeCommand.getEntries()).iterator();
            UpgradeCommand messageType;
            do {
                if (!entries.hasNext()) {
                    messageType = UpgradeCommand.UN_KNOW;
                    break;
                }
                messageType = (UpgradeCommand) entries.next();
            } while (canMessageTypeId != messageType.getValue());
            signatures.getClass();
            DataTypeSignature frameType;
            // NODE_STATUS and unmatched types have no signature, so no CRC is added and the
            // payload is sent as is.
            switch (messageType) {
                case NODE_STATUS:
                case UN_KNOW:
                    frameType = null;
                    break;
                case NODE_INFO:
                    frameType = DataTypeSignature.NODE_INFO;
                    break;
                case BEGIN_FIRMWARE_UPDATE:
                    frameType = DataTypeSignature.BEGIN_FIRMWARE_UPDATE;
                    break;
                case FILE_READ:
                    frameType = DataTypeSignature.FILE_READ;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            if (frameType != null) {
                long data_type_signature = frameType.getValue_s_VKNKU();
                // Copy of the payload bytes
                List searchData = new ArrayList(payload.size());
                Iterator var7 = payload.iterator();
                while (var7.hasNext()) {
                    ByteValue item = (ByteValue) var7.next();
                    ByteValue copy = new ByteValue(item.value);
                    searchData.add(copy);
                }
                // The CRC comes from the data type signature and the copied payload. Its low byte
                // is placed first and its high byte second, both ahead of the payload.
                int crc16 = CollectionUtils.computeCrc16(data_type_signature, searchData);
                dataBytes.add(new ByteValue((byte) (crc16 & 0xFF)));
                dataBytes.add(new ByteValue((byte) (crc16 >>> 8 & 0xFF)));
            }
        }

        // The payload follows any CRC bytes, so a 10-byte payload with a signature becomes 12
        // bytes.
        dataBytes.addAll(payload);

        // Ceiling division by 7: 12 bytes give 2 frames (7 + 5), while an empty payload gives 0
        // frames and an empty result list.
        int fromIndex = 0, makeFrameCount = (dataBytes.size() + 6) / 7;
        boolean flagLoop = false;
        while (fromIndex < makeFrameCount) {
            int toIndex = Math.min((fromIndex + 1) * 7, dataBytes.size());
            byte sfd, tail_byte;
            // The transfer id is cut to a byte here and to its low 5 bits in computeTailByte, so
            // 33 behaves as 1.
            sfd = (byte) transferId;
            // The toggle starts clear on the first frame and flips on each frame after: false,
            // true, false, and so on.
            tail_byte = computeTailByte(fromIndex == 0, fromIndex == makeFrameCount - 1, flagLoop, sfd);
            flagLoop = !flagLoop;

            List<ByteValue> slice = dataBytes.subList(fromIndex * 7, toIndex);
            // toList copies the sublist view, so the chunk no longer depends on dataBytes.
            List<ByteValue> chunk = CollectionsKt.toList(slice);

            ArrayList payloadList = new ArrayList<>();
            payloadList.addAll(chunk);
            payloadList.add(new ByteValue(tail_byte));

            // Every frame gets priority 0 and source node 0x7F. srcNodeId goes in as the service
            // destination, which buildCanId rejects outside 1..127.
            f_2 cid = isService ?
                    new ServiceCanId(0, 0x7F, isRequest, canMessageTypeId, srcNodeId) :
                    new MessageCanId(0, 0x7F, canMessageTypeId);
            int canId = buildCanId(cid);

            ArrayList scanId = new ArrayList<ByteValue>(8);
            // Data is always eight entries, zero-filled past the chunk; the frame's len records
            // how many entries are real.
            for (int slot = 0; slot < 8; slot++) { scanId.add(new ByteValue((byte) 0)); }

            // A chunk holds at most 7 bytes, so with its tail byte it is at most 8.
            if (payloadList.size() <= 8) {
                int index = 0;
                for (Object item : payloadList) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    byte value = ((ByteValue) item).value;
                    scanId.set(index, new ByteValue(value));
                    index = next;
                }
                frameList.add(new UavCanFrame(canId, scanId, (byte) payloadList.size()));
            } else {
                Log2.errorWithDefaults(Log2.INSTANCE, "frameData.size too long", "UavCANFrameBuilder", 4);
            }

            fromIndex++;
        }

        return frameList;
    }

    /**
     * The tail byte holds the transfer id in bits 0..4, the toggle in bit 5, end of transfer in
     * bit 6 and start of transfer (isFrame) in bit 7. A single-frame transfer with id 3 therefore
     * gives 0xC3.
     */
    public static final byte computeTailByte(boolean isFrame, boolean isEnd, boolean toggle, byte transferId) {
        byte bytes = 0;
        int _transferId = transferId & 0xFF;
        bytes = (byte) setBits(bytes, _transferId, 0, 5); // 写入 transferId

        if (toggle) {
            bytes = (byte) setBits(bytes, 1, 5, 1);
        }

        if (isEnd) {
            bytes = (byte) setBits(bytes, 1, 6, 1);
        }

        if (isFrame) {
            bytes = (byte) setBits(bytes, 1, 7, 1);
        }

        return bytes;
    }

    /**
     * Returns the current counter, which is 0 for an unseen pair, and stores the next value modulo
     * 32, so repeated calls for one pair yield 0, 1, …, 31, 0.
     */
    public static final int nextTransferId(int sourceNodeId, int dataTypeId) {
        Integer srcNodeId = sourceNodeId;
        Integer dtypeId = dataTypeId;
        Pair key = new Pair(srcNodeId, dtypeId);
        int current = ((Number) transferCounters.getOrDefault(key, 0)).intValue();
        int tid = (current + 1) % 32;
        transferCounters.put(key, tid);
        return current;
    }

    /**
     * Clears bitCount bits starting at bitPosition, then writes newBits there, masking off any
     * higher bits of newBits. For example, setBits(0, 3, 5, 1) keeps only the low bit of 3 and
     * gives 0x20.
     */
    public static int setBits(int target2Set, int newBits, int bitPosition, int bitCount) {
        int mask = ((1 << bitCount) - 1) << bitPosition;
        return (target2Set & ~mask) | ((newBits << bitPosition) & mask);
    }
}
