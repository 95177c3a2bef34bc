package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the lens a frame type maps to (Zoom, Wide and Thermal frames). */
enum class CameraLensType {
    ZOOM,
    FIXED_FOCUS,
    THERMAL,
}
