/*
 * Downloads fence items from the vehicle through the view model, then asks for the fence type,
 * action and maximum altitude, and converts them into an ElectronicFence stored in selectedFence.
 * Progress and a localized outcome message go into shared Compose states as the steps run. Each
 * failure path sets its message and returns early, so the success message is set only when every
 * step passes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.missionItemInt2ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x5.ad

class DownloadFenceAction(
    private val coroutineScope: CoroutineScope,
    private val airRouteViewModel: AirRouteViewModel,
    private val downLoadFenceResult: MutableState<String>,
    private val context: Context,
    private val selectedFence: MutableState<ElectronicFence?>,
    private val downloadFenceProgress: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        //下载地理围栏
        coroutineScope.launch {
            // The progress callback writes straight into downloadFenceProgress, which lets the UI
            // follow the transfer while this suspends.
            val mavlinkFence = airRouteViewModel.downloadFence(ad.FENCE) { progress ->
                downloadFenceProgress.intValue = progress
            }
            // An empty download is reported as no fence found rather than as a download failure.
            if (mavlinkFence.isEmpty()) {
                downLoadFenceResult.value = context.getString(R.string.fence_not_find)
                return@launch
            }
            val fenceType = airRouteViewModel.requestFenceType()
            val fenceAction = airRouteViewModel.requestFenceAction()
            val fenceAltMax = airRouteViewModel.requestFenceAltMax()
            // Only a missing type or maximum altitude aborts here. fenceAction is passed to the
            // conversion without a check.
            if (fenceType == null || fenceAltMax == null) {
                downLoadFenceResult.value = context.getString(R.string.download_fence_fail)
                return@launch
            }
            // selectedFence is overwritten even when the conversion yields null, which clears any
            // earlier selection before the failure message is set.
            selectedFence.value = mavlinkFence.missionItemInt2ElectronicFence(
                fenceType = fenceType,
                fenceAction = fenceAction,
                alt = fenceAltMax
            )
            if (selectedFence.value == null) {
                downLoadFenceResult.value = context.getString(R.string.download_fence_fail)
                return@launch
            }
            downLoadFenceResult.value = context.getString(R.string.download_fence_success)
        }
    }
}
