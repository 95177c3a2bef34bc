package biz.selrevio.protocol.manufacturer.siyi;

/**
 * Framing version of the SIYI protocol; its value is written in the type byte of the header.
 * V0 carries no sequence number, V2 and V3 add a message type byte, V3 has a two-byte length.
 */
public enum SiyiProtocolVersion {
    V0(0),
    V1(1),
    V2(2),
    V3(3);

    private final int value;

    SiyiProtocolVersion(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
