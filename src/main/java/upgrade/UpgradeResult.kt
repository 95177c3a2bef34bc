package upgrade

/**
 * Outcome of a firmware-upgrade step as the device reports it (RemoteControlParser.toUpdateResult
 * maps the status byte: 1 OK, 3 PACK_REPEAT, -1 ERR_PACK_NUM, -7 ERR_CHECK_SUM, -10
 * ERR_WRITE_FILE_SIZE, -13 ERR_FILE_SIZE, -15 ERR_CONFIG_VERSION_MISMATCH, else ERR_FILE).
 */
enum class UpgradeResult {
    OK,
    PACK_REPEAT,
    ERR_PACK_NUM,
    ERR_FILE,
    ERR_CHECK_SUM,
    ERR_WRITE_FILE_SIZE,
    ERR_FILE_SIZE,
    ERR_CONFIG_VERSION_MISMATCH,
}
