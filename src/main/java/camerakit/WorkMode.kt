package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the camera's work mode (normal at start). */
enum class WorkMode {
    NORMAL,
}
