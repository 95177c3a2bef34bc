package biz.selrevio.protocol.manufacturer.siyi;

import protocol.OutgoingPacket;

/**
 * Base of the SIYI packets: what a parser returns (a reply to send back) and what the
 * protocol writers queue. Subclasses frame themselves in toBytes.
 */
public abstract class CameraCommandResult implements OutgoingPacket {
}
