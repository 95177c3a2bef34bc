/*
 * Cancels an in-progress mission download and hides the fence-download dialog. The class is called
 * as a no-argument function and holds the Compose coroutine scope, the view model and the dialog's
 * visibility flag.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * <p>MissionControl 中下载电子围栏弹窗的点击取消下载的逻辑</p>
 * @param coroutineScope MissionControl 的 Compose 的协程作用域
 * @param showDownloadFenceDialog 下载电子围栏的弹窗对话框 mutableState，
 *        控制是否显示对话框
 *
 */
internal class MissionControlCancelDownload(
    private val coroutineScope: CoroutineScope,
    private val airRouteViewModel: AirRouteViewModel,
    private val showDownloadFenceDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the dialog is hidden before cancelDownloadMission runs or
        // finishes. The flag is cleared even if cancellation fails.
        coroutineScope.launch {
            airRouteViewModel.cancelDownloadMission()
        }
        showDownloadFenceDialog.value = false
    }
}
