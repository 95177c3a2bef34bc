/*
 * Abstract outgoing frame that serialises itself. toBytes writes, in order: the head, a flag byte,
 * an optional type byte, a length field, an optional header CRC, a sequence number for non-V0
 * versions, sender and receiver ids, an optional message type, the command id, the payload and a
 * trailing checksum. Subclasses supply the head value, the head length and the total length, and
 * setData keeps dataLength matched to the payload.
 */
package biz.selrevio.protocol.manufacturer.siyi;

import biz.selrevio.protocol.camera.siyi.CrcUtils;

public abstract class SIYIPacket extends CameraCommandResult {
	public final boolean hasHeaderCrc;
	public final int headerSize;
	public final boolean hasTypeField;
	public final boolean hasMessageType;
	public final boolean hasDeviceIds;
	public byte[] data;
	public int commandId;
	public int receiverId;
	public int senderId;
	public int messageType;
	public int sequenceNumber;
	public int crcType;

	public boolean isResponse;
	public boolean needAck;
	public int protocolType;
	public int dataLength;

	/**
	 * Starts with every optional field enabled, an 8-byte header size, crcType 2 and protocol V0.
	 */
	public SIYIPacket() {
		this.hasHeaderCrc = true;
		this.headerSize = 8;
		this.hasTypeField = true;
		this.hasMessageType = true;
		this.hasDeviceIds = true;
		this.crcType = 2;
		this.protocolType = SiyiProtocolVersion.V0.getValue();
	}

	/** The frame's head value, written little-endian in its first getHeadLength() bytes. */
	public abstract long getHead();

	/**
	 * Number of bytes of getHead() written at the start of the frame.
	 */
	public abstract int getHeadLength();

	/** Length of the whole frame: header, data and checksum. */
	public abstract int getTotalLength();

	@Override
	public byte[] toBytes() {
		// getTotalLength must cover every byte written below, or the writes run past the end of
		// the array.
		byte[] packet = new byte[this.getTotalLength()];
		int headLength = this.getHeadLength();
		long head = this.getHead();
		int shift = 0;
		int index = 0;

		// the head is written little-endian
		while (shift < headLength) {
			// For example, head 0x1234 with head length 2 writes 0x34 and then 0x12.
			packet[index] = (byte) ((int) (head >> (shift * 8) & 255L));
			shift++;
			index++;
		}

		// flag byte: bit 0 response, bit 1 need ack, bits 2+ crc type
		int flags = this.isResponse ? 1 : 0;
		if (this.needAck) {
			flags |= 2;
		}

		// headerSize is always 8, so the crc type always goes into the flags; for example,
		// isResponse false, needAck true and crcType 2 give 2 | (2 << 2) = 10.
		if (this.headerSize > 4) {
			flags |= this.crcType << 2;
		}

		packet[index] = (byte) flags;
		int position = index + 1;
		if (this.hasTypeField) {
			packet[position] = (byte) this.protocolType;
			// Computed from index, which is position + 1 at this point.
			position = index + 2;
		}

		// V3 writes a 2-byte little-endian length; other versions keep only the low byte, so a
		// length above 255 is truncated.
		if (this.protocolType == SiyiProtocolVersion.V3.getValue()) {
			packet[position] = (byte) (this.dataLength & 0xFF);
			packet[position + 1] = (byte) (this.dataLength >> 8 & 0xFF);
			position += 2;
		} else {
			packet[position] = (byte) (this.dataLength & 0xFF);
			position += 1;
		}

		if (this.hasHeaderCrc) {
			int headerCrc;
			int crcType = this.crcType;
			// crcType 0 writes a fixed byte, 2 a CRC8 and 3 the low byte of a CRC32, both over the
			// bytes written so far; any other type writes 0.
			if (crcType != 0) {
				if (crcType != 2) {
					if (crcType != 3) {
						headerCrc = 0;
					} else {
						headerCrc = CrcUtils.crc32(position, packet);
					}
				} else {
					headerCrc = CrcUtils.crc8(position, packet);
				}
			} else {
				headerCrc = 85;
			}

			packet[position] = (byte) headerCrc;
			position += 1;
		}

		// V0 frames carry no sequence number.
		if (this.protocolType != SiyiProtocolVersion.V0.getValue()) {
			packet[position] = (byte) (this.sequenceNumber & 255);
			packet[position + 1] = (byte) (this.sequenceNumber >> 8 & 255);
			position += 2;
		}

		if (this.hasDeviceIds) {
			packet[position] = (byte) (this.senderId & 255);
			packet[position + 1] = (byte) (this.receiverId & 255);
			position += 2;
		}

		if (this.hasMessageType && (this.protocolType == SiyiProtocolVersion.V2.getValue()
				|| this.protocolType == SiyiProtocolVersion.V3.getValue())) {
			packet[position] = (byte) (this.messageType & 255);
			position += 1;
		}

		packet[position] = (byte) (this.commandId & 255);
		position += 1;
		byte[] data = this.data;
		if (data != null) {
			// Copies dataLength bytes, so data and dataLength must agree; setData keeps them in
			// step.
			kotlin.collections.ArraysKt.copyInto(data, packet, position, 0, this.dataLength);
			position += this.dataLength;
		}

		int crcType = this.crcType;
		// crcType 2 appends a 2-byte little-endian CRC16, types 0 and 1 append one byte, and type
		// 3 appends nothing here.
		if (crcType != 0 && crcType != 1) {
			if (crcType == 2) {
				int checksum = this.computeChecksum(packet);
				packet[position] = (byte) (checksum & 255);
				packet[position + 1] = (byte) (checksum >> 8 & 255);
			}
		} else {
			packet[position] = (byte) this.computeChecksum(packet);
		}

		return packet;
	}

	/**
	 * The CRC covers everything except the last 2 bytes (CRC16) or 4 bytes (CRC32), which assumes
	 * the checksum fills the end of the array; type 0 returns a fixed value and other types return
	 * 0.
	 */
	public final int computeChecksum(byte[] packet) {
		int crcType = this.crcType;
		if (crcType != 0) {
			if (crcType == 2) {
				return CrcUtils.crc16(packet.length - 2, packet);
			} else if (crcType == 3) {
				return CrcUtils.crc32(packet.length - 4, packet);
			} else {
				return 0;
			}
		} else {
			return 102;
		}
	}

	public final void setData(byte[] value) {
		this.data = value;
		if (value != null) {
			this.dataLength = value.length;
		} else {
			this.dataLength = 0;
		}
	}

	public final void setReceiverId(CheckVerifyCodeResponseType target) {
		this.receiverId = target.getValue();
	}

	public final void setSenderId(CheckVerifyCodeResponseType sender) {
		this.senderId = sender.getValue();
	}
}
