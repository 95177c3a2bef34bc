/*
 * Tap handler that sends a tapped point to the view model, reading thermalAI at tap time to pick
 * thermal or normal tracking.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointTapHandler2(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
    private val thermalAI: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Both branches send the offset truncated with toInt plus the current view size; with
        // thermalAI true, a tap at (12.9, 40.1) on 800x450 gives trackThermalPoint(12, 40,
        // Size(800, 450)).
        if (thermalAI.value)
            controlViewModel.trackThermalPoint(
                offset.x.toInt(),
                offset.y.toInt(),
                Size(size.value.width, size.value.height)
            )
        else controlViewModel.trackPoint(
            offset.x.toInt(),
            offset.y.toInt(),
            Size(size.value.width, size.value.height)
        )
    }
}
