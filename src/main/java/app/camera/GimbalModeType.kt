/*
 * Two gimbal modes, LOCK and NORMAL; fromValue converts an int through LockModeFinder.
 */
package app.camera

enum class GimbalModeType {
    LOCK,
    NORMAL;

    companion object {
        fun fromValue(value: Int): GimbalModeType = LockModeFinder.findByOrdinal(value)
    }
}
