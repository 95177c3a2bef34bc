package messages;

/**
 * Written for the rebuild (missing from the first commit): the DroneCAN data type signatures of the services the
 * firmware upgrade uses, which seed the transfer CRC of multi-frame transfers (UavCanFrameBuilder). The values are
 * those of the public DSDL definitions uavcan.protocol.GetNodeInfo, uavcan.protocol.file.BeginFirmwareUpdate and
 * uavcan.protocol.file.Read.
 */
public enum DataTypeSignature {
    NODE_INFO(0xEE468A8121C46A9EL),
    BEGIN_FIRMWARE_UPDATE(0xB7D725DF72724126L),
    FILE_READ(0x8DCDCA939F33F678L);

    public static final DataTypeSignatureCompanion Companion = new DataTypeSignatureCompanion();

    private final long value;

    DataTypeSignature(long value) {
        this.value = value;
    }

    /** The 64-bit signature (unsigned; Java callers use the Kotlin-mangled name). */
    public final long getValue_s_VKNKU() {
        return value;
    }
}
