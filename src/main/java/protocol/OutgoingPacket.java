package protocol;

/**
 * A packet that can be queued for writing: it gives the bytes to put on the wire.
 */
public interface OutgoingPacket {
    byte[] toBytes();
}
