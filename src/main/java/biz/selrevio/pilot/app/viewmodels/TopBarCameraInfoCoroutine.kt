package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.CameraEvent
import messages.CameraVersionInfo

// Reports the camera info once per camera unless it is unchanged since the last report.
internal suspend fun TopBarViewModel.topBarCameraInfoCoroutine(
    cameraVersionInfo: CameraVersionInfo
) {
    // The gimbal UID is used only when the camera status gives none.
    var cameraUID: String? = cameraController?.getCameraStatus()?.uid
    if (cameraUID == null) {
        cameraUID = gimbalController?.getUid()
    }

    // A null or blank UID falls back to the camera name as key. Cameras without a UID that share a
    // name then share one cache entry.
    val cacheKey = if (cameraUID != null && !cameraUID.isBlank()) {
        cameraUID
    } else {
        cameraVersionInfo.cameraName
    }

    val dataName = cameraInfoCache[cacheKey] as CameraEvent.CameraInfoReportParam?

    val cameraInfoReportParam = CameraEvent.CameraInfoReportParam(
        cameraVersionInfo.cameraType,
        cameraVersionInfo.hardwareVersion,
        cameraVersionInfo.cameraName,
        "",
        "",
        cameraVersionInfo.softwareVersion,
        cameraUID ?: ""
    )
    if (dataName != cameraInfoReportParam) {
        eventReporter.report(
            cameraInfoReportParam,
            CameraEvent.EvenType.CAMERA_INFO_REPORT.value
        )
        cameraInfoCache[cacheKey] = cameraInfoReportParam
    }
}

/**
 * Written for the rebuild: the coroutine body TopBarCameraListener launches for each camera version
 * info, which runs [topBarCameraInfoCoroutine] with it. The continuation argument of its Java caller
 * is not used.
 */
class TopBarCameraInfoCoroutine(
    private val viewModel: TopBarViewModel,
    private val cameraVersionInfo: CameraVersionInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.topBarCameraInfoCoroutine(cameraVersionInfo)
    }
}
