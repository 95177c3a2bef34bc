package app.camera

/**
 * The transport of a camera upgrade/file-transfer session (CameraCommonUpgradeConfig,
 * FileTransferClient): TCP, or UDP for the AI module.
 */
enum class ConnectionType {
    TCP,
    UDP,
}
