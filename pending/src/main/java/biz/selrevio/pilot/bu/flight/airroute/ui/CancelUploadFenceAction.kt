/*
 * When invoked, starts cancelling the mission upload on the given scope and hides the upload-fence
 * dialog at once, without waiting for the cancel to finish.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelUploadFenceAction(
    private val coroutineScope: CoroutineScope,
    private val airRouteViewModel: AirRouteViewModel,
    private val showUploadFenceDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The launch returns immediately, so the dialog flag below is cleared before
        // cancelUploadMission has run.
        coroutineScope.launch {
            airRouteViewModel.cancelUploadMission()
        }
        //取消上传电子围栏
        showUploadFenceDialog.value = false
    }
}
