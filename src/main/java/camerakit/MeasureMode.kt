package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: how a temperature measurement runs: once, or switched off. */
enum class MeasureMode {
    DISABLE,
    ONCE,
}
