package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Pulls the value back to the upper end of the thermal range when the threshold exceeds it.
 */
internal fun ThermalRangeClampEffect(
    tempThreshold: State<Float>, thermalRange: ClosedFloatingPointRange<Float>, controlViewModel: CameraViewModel
): suspend CoroutineScope.() -> Unit = {
    if (tempThreshold.value > thermalRange.endInclusive) {
        // Runs only when the threshold exceeds the range end; equal or lower values leave the view
        // model untouched.
        controlViewModel.setZoomLevel(thermalRange.endInclusive)
    }
}
