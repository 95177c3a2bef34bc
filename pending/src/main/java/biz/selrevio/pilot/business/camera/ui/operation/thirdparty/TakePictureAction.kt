/*
 * Takes a picture through MavlinkCameraViewModel when invoked, after checking the SD card. The
 * launched coroutine suspends until the continuation handed to TakePictureCoroutine is resumed.
 * The resulting Boolean then picks which message m1_2.x gets.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import android.content.Context
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.TakePictureCoroutine
import com.reebot.unigcs.R
import androidx.compose.foundation.text.m1_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TakePictureAction(
    private val mavlinkControlViewModel: MavlinkCameraViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // Without a mounted SD card, only the sd_card_not_mounted message is passed on and no
        // capture starts.
        if (!mavlinkControlViewModel.isSdCardMounted()) {
            m1_2.x(context, R.string.sd_card_not_mounted, context, 0)
            return
        }
        coroutineScope.launch {
            // The capture runs in the view model's scope and resumes this coroutine with its result
            val result = suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean?> ->
                mavlinkControlViewModel.viewModelScope.launch(
                    block = TakePictureCoroutine(mavlinkControlViewModel, continuation, null)
                )
            }
            // Only an explicit true counts as success; false or a null result both report failure.
            if (result == true) {
                m1_2.x(context, R.string.take_picture_success, context, 0)
            } else {
                m1_2.x(context, R.string.take_picture_failed, context, 0)
            }
        }
    }
}
