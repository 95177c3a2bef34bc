package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the ISO the camera's ISP parameters hold (ISO_0, automatic, when none are known). */
enum class IsoValue {
    ISO_0,
}
