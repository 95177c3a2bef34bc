package camerakit

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the gimbal's yaw and pitch angle in degrees. */
data class GimbalAngle(val yaw: Float, val pitch: Float)
