package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the gimbal attitude the camera reports (zero until it does). */
data class GimbalAttitude(val yaw: Float = 0f, val pitch: Float = 0f, val roll: Float = 0f)
