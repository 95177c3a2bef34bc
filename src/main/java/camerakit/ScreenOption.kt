package camerakit

import app.camera.CameraScreenType

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: one screen the record or photo function can apply to, and whether it is chosen. */
data class ScreenOption(val screenType: CameraScreenType, val selected: Boolean)
