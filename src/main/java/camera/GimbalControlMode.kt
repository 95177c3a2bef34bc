package camera

/**
 * Written for the rebuild (missing from the first commit): the gimbal control mode the camera
 * reports (0xcd), taken by its position; a position past the entries is not reported. No file of
 * the first commit names a mode, so none is known.
 */
enum class GimbalControlMode {
    ;
}
