package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.RectTemperature
import app.log.Log2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TemperatureRectLambda(private val viewModel: CameraViewModel) : (RectTemperature) -> Unit {
    override fun invoke(rect: RectTemperature) {
        Log2.debug("rect temperature: $rect", "ConnectionViewModel")
        // Scaling suspends, so it runs in the view-model scope and invoke returns at once.
        viewModel.viewModelScope.launch {
            ScaleTrackingRectCoroutine(viewModel, rect)()
        }
    }
}
