package messages

/**
 * Written for the rebuild (missing from the first commit): the uavcan.protocol.file.Error value
 * that leads a file.Read response (sent little-endian before the data).
 */
enum class FileErrorCode(val value: Int) {
    OK(0),
    NOT_FOUND(2),
}
