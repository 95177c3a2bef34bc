/*
 * Uploads the currently selected fence through the view model on the given scope, reporting
 * progress and a localized success or failure message through shared Compose states.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UploadFenceAction(
    private val coroutineScope: CoroutineScope,
    private val selectedFence: MutableState<ElectronicFence?>,
    private val fenceProgressMessage: MutableState<String>,
    private val context: Context,
    private val airRouteViewModel: AirRouteViewModel,
    private val uploadFenceProgress: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        //上传电子围栏
        coroutineScope.launch {
            // The check runs inside the coroutine. With no selected fence, the failure message is
            // set and uploadFence is never called.
            if (selectedFence.value == null) {
                fenceProgressMessage.value = context.getString(R.string.upload_fence_fail)
                return@launch
            }

            selectedFence.value!!.let {
                // Progress from uploadFence is written into uploadFenceProgress as it arrives. The
                // Boolean result then picks the success or failure message.
                val result = airRouteViewModel.uploadFence(it) { progress ->
                    uploadFenceProgress.intValue = progress
                }
                if (result) {
                    fenceProgressMessage.value = context.getString(R.string.upload_fence_success)
                } else {
                    fenceProgressMessage.value = context.getString(R.string.upload_fence_fail)
                }
            }

        }
    }
}
