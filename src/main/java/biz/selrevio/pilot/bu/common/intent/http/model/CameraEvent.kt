/*
 * Defines the camera module's event names in EvenType, each with a versioned string value, and two
 * payloads: one wraps a CameraDeviceInfo for a URL change, the other carries firmware,
 * manufacturer and model, with stream, control and uid fields defaulting to empty.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import biz.selrevio.pilot.camera.model.CameraDeviceInfo

class CameraEvent {

    enum class EvenType(val value: String){
        URL_CHANGE("url_change_v1"),
        CAMERA_INFO_REPORT("camera_info_report_v2"),
    }

    data class CameraUrlChangeParam(
        val cameraDeviceInfo: CameraDeviceInfo,
    )

    /**
     * 摄像头信息上报
     */
    data class CameraInfoReportParam(
        val firmwareVersion: String,
        val manufacturer: String,
        val cameraModel: String,
        val streamUrl: String = "",
        val streamType: String = "",
        val controlUrl: String = "",
        val uid:String = "",
    )

    companion object{
        const val MODULE = "camera"
    }
}
