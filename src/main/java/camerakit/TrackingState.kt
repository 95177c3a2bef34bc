package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the target tracking state (off at start). */
enum class TrackingState {
    OFF,
}
