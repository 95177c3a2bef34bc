package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the low-light mode of the camera (normal at start). */
enum class LowLightMode {
    NORMAL,
}
