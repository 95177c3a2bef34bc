package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * One lens of a camera (CameraHardwareInfo.parameters, stored as JSON by CameraHardwareInfoConvert).
 * Sensor sizes and focal length share one unit (mm); resolutions are in pixels.
 */
data class CameraHardwareParameter(
    val cameraLensType: Int = 0,
    val sensorWidth: Float = 0f,
    val sensorHeight: Float = 0f,
    val pixelSize: Float = 0f,
    val focalLength: Float = 0f,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val photoResolutionW: Int = 0,
    val photoResolutionH: Int = 0
)
