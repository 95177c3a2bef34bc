package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the exposure metering mode of the camera's ISP parameters. */
enum class MeteringMode {
    SPOT,
    AVERAGE,
}
