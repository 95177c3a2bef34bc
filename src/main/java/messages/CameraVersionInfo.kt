package messages

/**
 * Written for the rebuild (missing from the first commit): the identity of a MAVLink camera as
 * CameraController builds it from CAMERA_INFORMATION: the component that sent it and the gimbal
 * device id (both 0..255), model and vendor names, the firmware version as "a.b.c.d" (lowest byte
 * first) and the camera definition URI.
 */
data class CameraVersionInfo(
    @JvmField val componentId: Int,
    @JvmField val gimbalDeviceId: Int,
    @JvmField val modelName: String,
    @JvmField val vendorName: String,
    @JvmField val firmwareVersion: String,
    @JvmField val definitionUri: String,
) {
    // The names the top bar's camera info report reads (TopBarCameraInfoCoroutine), by the report
    // field each fills (CameraEvent.CameraInfoReportParam): firmware version, manufacturer, camera
    // model and the control URL (the camera definition URI).
    val cameraType: String get() = firmwareVersion
    val hardwareVersion: String get() = vendorName
    val cameraName: String get() = modelName
    val softwareVersion: String get() = definitionUri

    // Written for the rebuild: the name the home screen's camera slots compare with "SIYI_KEJI" (the
    // SIYI cameras' own maker name) and show for other makers' cameras: the vendor name.
    @JvmField val name: String = vendorName
}
