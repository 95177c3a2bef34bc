/*
 * Turns a received frame into a result: subclasses extract the header, declared length and data,
 * then build the result from them.
 */
package biz.selrevio.protocol.manufacturer.siyi;

public abstract class ProtocolParser {
    public abstract byte[] extractHeader(byte[] protocol);

    public abstract int getDeclaredLength(byte[] protocol);

    public abstract byte[] extractData(int paramValue, byte[] protocol);

    /**
     * Ignores the frame and always answers RCU unless a subclass overrides it.
     */
    public CheckVerifyCodeResponseType getDevice(byte[] protocol) {
        return CheckVerifyCodeResponseType.RCU;
    }

    public abstract CameraCommandResult parsePacket(byte[] header, byte[] data, int declaredLength, CheckVerifyCodeResponseType device);
}
