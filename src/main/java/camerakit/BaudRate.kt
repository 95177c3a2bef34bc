package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the camera's serial baud rate (9600 until the camera reports one). */
enum class BaudRate {
    BAUD_RATE_9600,
}
