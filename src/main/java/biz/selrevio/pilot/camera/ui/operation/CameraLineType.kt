package biz.selrevio.pilot.camera.ui.operation

/**
 * Written for the rebuild (missing from the first commit), from its caller CameraViewModel: the
 * grid lines drawn over the video. value is what the preference "camera_grid_line" stores (0, no
 * lines, when none is stored).
 */
enum class CameraLineType(val value: Int) {
    NONE(0),
}
