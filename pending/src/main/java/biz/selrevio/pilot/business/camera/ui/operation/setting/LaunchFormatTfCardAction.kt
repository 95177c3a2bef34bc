/*
 * Wraps formatTfCardCoroutine as a no-argument callback. Each call launches one format run in the
 * supplied scope, using the message and dialog state the action was built with. Cancelling that
 * scope cancels a run still waiting on the camera's answer.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchFormatTfCardAction(
    private val scope: CoroutineScope,
    private val formatMessage: MutableState<String>,
    private val context: Context,
    private val controlViewModel: CameraControlViewModel,
    private val displayFormatConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the caller is not blocked while the format is pending.
        scope.launch {
            formatTfCardCoroutine(
                formatMessage = formatMessage,
                context = context,
                controlViewModel = controlViewModel,
                displayFormatConfirm = displayFormatConfirm
            )
        }
    }
}
