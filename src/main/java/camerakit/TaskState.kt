package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the state of a camera task whose progress the controller reports. */
enum class TaskState {
    INIT,
}
