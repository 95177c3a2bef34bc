package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the zoom lens calibration step sent to the camera. */
enum class ZoomLensCaliControl
