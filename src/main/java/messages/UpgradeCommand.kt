package messages

/**
 * Written for the rebuild (missing from the first commit): the DroneCAN data type ids the ESC
 * firmware upgrade exchanges (uavcan.protocol.NodeStatus 341, GetNodeInfo 1,
 * file.BeginFirmwareUpdate 40, file.Read 48). A frame whose id matches none is UN_KNOW.
 * Callers: FrameReceiveHandler, UavCanFrameBuilder, FirmwarePathSender, FileReadStarter.
 */
enum class UpgradeCommand(val value: Int) {
    NODE_STATUS(341),
    NODE_INFO(1),
    BEGIN_FIRMWARE_UPDATE(40),
    FILE_READ(48),
    UN_KNOW(-1);

    companion object
}
