/*
 * Hides the flight check panel and, only after a successful upload, sets the stage back to
 * NOT_UPLOAD. It then calls the optional exit callback; a null callback is skipped.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import androidx.compose.runtime.MutableState

internal class FlightCheckDismissAction(
    private val flightCheckVisible: MutableState<Boolean>,
    private val uploadMissionStage: MutableState<RouteUploadStage>,
    private val exitCallback: (() -> Unit)?
) : () -> Unit {

    override operator fun invoke() {
        flightCheckVisible.value = false
        if (uploadMissionStage.value == RouteUploadStage.UPLOAD_SUCCESS) {
            // 上传成功后退出界面立即回到空闲状态
            uploadMissionStage.value = RouteUploadStage.NOT_UPLOAD
        }
        // This runs last, so the callback sees the panel already hidden and any success stage
        // already reset.
        exitCallback?.invoke()
    }
}
