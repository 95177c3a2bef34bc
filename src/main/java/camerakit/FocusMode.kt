package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the camera's focus mode (auto at start). */
enum class FocusMode {
    AUTO,
}
