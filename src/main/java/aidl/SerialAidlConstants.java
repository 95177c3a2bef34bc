package aidl;

/** Constants of ISerialAidlInterface. */
public final class SerialAidlConstants {
    /** Transaction code of switchUdpSerialPort(boolean), the interface's first call. */
    public static final int CODE = 1;

    private SerialAidlConstants() {
    }
}
