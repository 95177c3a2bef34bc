/*
 * For each rectangle temperature callback, logs the rectangle and launches
 * ScaleTrackingRectCoroutine with it in the view model's scope, so invoke returns without waiting.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.RectTemperature
import app.log.Log2
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

class TemperatureRectLambda(private val viewModel: CameraControlViewModel) : (RectTemperature) -> Unit {
    override fun invoke(rect: RectTemperature) {
        Log2.debug("rect temperature: $rect", "ConnectionViewModel")
        viewModel.getViewModelScope().launch {
            ScaleTrackingRectCoroutine(viewModel, rect)()
        }
    }
}
