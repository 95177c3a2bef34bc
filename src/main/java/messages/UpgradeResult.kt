package messages

/**
 * Written for the rebuild (missing from the first commit): the error byte of the DroneCAN
 * file.BeginFirmwareUpdate response, which the ESC sends back when an upgrade request is taken
 * (ERROR_OK) or refused.
 */
enum class UpgradeResult(val value: Int) {
    ERROR_OK(0),
    ERROR_INVALID_MODE(1),
    ERROR_IN_PROGRESS(2),
    ERROR_UNKNOWN(255),
}
