package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.PointerTemperature
import app.log.Log2
import kotlinx.coroutines.launch

/**
 * Callback (lambda) triggered when the camera pointer temperature is resolved.
 * Dispatches a coroutine on the ViewModel's scope with the temperature
 * and logs a debug message.
 *
 * Parameters: value — the resolved [PointerTemperature].
 * Dispatches: coroutine to [scaleRectToViewCoroutine] on the ViewModel's scope.
 * Logs: pointer temperature debug message with tag "ConnectionViewModel".
 */
internal class PointerTemperatureCallback(
    private val viewModel: CameraControlViewModel
) : (PointerTemperature) -> Unit {
    override fun invoke(value: PointerTemperature) {
        // The scaling runs in its own coroutine, so the debug log below may be written before
        // scaleRectToViewCoroutine completes.
        viewModel.viewModelScope.launch {
            viewModel.scaleRectToViewCoroutine(value)
        }
        // The tag stays "ConnectionViewModel" although the receiver is CameraControlViewModel.
        Log2.debug("pointer temperature: $value", "ConnectionViewModel")
    }
}
