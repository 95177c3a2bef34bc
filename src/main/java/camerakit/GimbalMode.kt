package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the gimbal's motion mode (lock at start). */
enum class GimbalMode {
    LOCK,
}
