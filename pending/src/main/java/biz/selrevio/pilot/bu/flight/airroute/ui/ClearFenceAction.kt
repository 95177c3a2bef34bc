/*
 * Clears all fences through the view model on the given scope. Once the clear has finished, it
 * reports the result and closes the clear-fence dialog.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearFenceAction(
    private val coroutineScope: CoroutineScope,
    private val airRouteViewModel: AirRouteViewModel,
    private val context: Context,
    private val onFenceClear: (() -> Unit)?,
    private val showClearFenceDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        //执行清除操作
        coroutineScope.launch {
            // clearAllFence returns a Boolean. On false, onFenceClear is not called; on true, a
            // null onFenceClear is simply skipped.
            airRouteViewModel.clearAllFence().also {
                if (!it) {
                    m1_2.x(context, R.string.fence_clear_fail, context, 0)
                } else {
                    onFenceClear?.invoke()
                }
            }
            // The dialog is hidden inside the coroutine, so it stays open until clearing ends,
            // whether the clear succeeded or failed.
            showClearFenceDialog.value = false
        }
    }
}
