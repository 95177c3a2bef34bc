package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the picture-in-picture window's place and size (none set at start). */
data class PipConfig(val x: Int = 0, val y: Int = 0, val width: Int = 0, val height: Int = 0)
