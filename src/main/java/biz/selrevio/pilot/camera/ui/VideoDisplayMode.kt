package biz.selrevio.pilot.camera.ui

/**
 * Written for the rebuild (missing from the first commit), from its callers (CameraViewModel and
 * the camera's display-mode menu): how the video fills the view. value is what the preference
 * "video_display_mode" stores; CameraViewModel reads 1 when none is stored.
 */
enum class VideoDisplayMode(val value: Int) {
    COVER(1),
}
