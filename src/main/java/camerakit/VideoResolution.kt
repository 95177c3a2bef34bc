package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: a video resolution of a frame type (4K at start). */
enum class VideoResolution {
    RESOLUTION_4K,
}
