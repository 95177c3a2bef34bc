package app.ftp

/**
 * Whether a MAVLink FTP exchange succeeded (ACK) or failed (NAK or an unknown answer).
 */
enum class ResultStatus {
    SUCCESS,
    FAILURE
}
