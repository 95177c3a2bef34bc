package biz.selrevio.pilot.gnss.viewmodel

import androidx.lifecycle.viewModelScope
import gnss.CoordinateFormat
import kotlinx.coroutines.launch

// Launches awaitReady for the connected device on the view model scope.
internal class RtkFinishDispatcher(
    private val model: RTKControlViewModel,
    private val finishCallback: () -> Unit,
) : Function1<CoordinateFormat, Unit> {
    override fun invoke(device: CoordinateFormat) {
        // Same work as RtkSuccessLauncher; launched on viewModelScope, so it is cancelled if the
        // view model is cleared first.
        model.viewModelScope.launch {
            awaitReady(model, device, finishCallback)
        }
    }
}
