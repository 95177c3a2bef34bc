package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: a gimbal turn direction; value is the code the packet carries. */
enum class GimbalDirection(val value: Int)
