package capture

/**
 * Written for the rebuild: the name under which the top bar's capture notice (CaptureResultLambda)
 * takes the MAVLink CAMERA_IMAGE_CAPTURED message.
 */
typealias CaptureInfo = com.divpundir.mavlink.definitions.common.CameraImageCaptured
