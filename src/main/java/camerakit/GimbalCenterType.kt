package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the centring command sent to the gimbal; value is the code the packet carries. */
enum class GimbalCenterType(val value: Int)
