package biz.selrevio.protocol.manufacturer.siyi;

/**
 * Device id of a SIYI frame: the sender and receiver bytes of the header (SIYIPacket.setSenderId,
 * setReceiverId; ProtocolParser.getDevice).
 * The numeric ids are not visible in the first commit's code; the values below are distinct
 * one-byte ids in declaration order, and must be replaced by the device's ids once known.
 */
public enum CheckVerifyCodeResponseType {
    RCU(0),
    Receiver(1),
    Transmission(2),
    GIMBAL(3),
    CAMERA(4),
    SIYI_FPV(5),
    ParamAdTool(6),
    ParamAdToolSub(7);

    private final int value;

    CheckVerifyCodeResponseType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
