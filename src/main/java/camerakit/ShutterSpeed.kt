package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the shutter speed of the camera's ISP parameters (1/100 s when none are known). */
enum class ShutterSpeed {
    ONE_100,
}
