package uimodel

/**
 * Written for the rebuild: the name under which the top bar's coroutine (topBarInfoCoroutine) takes
 * the MAVLink CAMERA_IMAGE_CAPTURED message that TopBarCameraListener hands it.
 */
typealias TopBarInfo = com.divpundir.mavlink.definitions.common.CameraImageCaptured
