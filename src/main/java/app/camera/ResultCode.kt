/*
 * Result codes: SUCCESS plus track and super-resolution entries tied to night mode.
 */
package app.camera

enum class ResultCode {
    SUCCESS,
    TRACK_OPEN_NIGHT_CLOSE,
    SUPER_RESOLUTION_OPEN_NIGHT_CLOSE
}
