package upgrade

/**
 * Status of a firmware upgrade (camera, gimbal, ESC): INIT before it starts, TRANSFERRING and
 * TRANSFERRED_SUCCEED for the file transfer, UPGRADING while the device flashes (with progress),
 * then one of the outcomes. The camera protocol reports -1 as FAILED_FIRMWARE_INVALID and progress
 * 100 as SUCCEED; the camera view model's own flow uses SUCCESS and ERROR.
 */
enum class UpgradeStatus {
    INIT,
    TRANSFERRING,
    TRANSFERRED_SUCCEED,
    UPGRADING,
    SUCCEED,
    SUCCESS,
    ERROR,
    FAILED_TIMEOUT,
    FAILED_FIRMWARE_INVALID,
    CANCELED,
}
