/*
 * Turns a connected-device callback into a coroutine on the view model's scope, which runs
 * awaitReady with that device and the stored finish callback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import androidx.lifecycle.viewModelScope
import gnss.CoordinateFormat
import kotlinx.coroutines.launch

// Launches the connected-device handling on the view model scope.
internal class RtkSuccessLauncher(
    private val model: RTKControlViewModel,
    private val finishCallback: () -> Unit,
) : Function1<CoordinateFormat, Unit> {
    override fun invoke(device: CoordinateFormat) {
        model.viewModelScope.launch {
            awaitReady(model, device, finishCallback)
        }
    }
}
