/*
 * Returns a tap callback that truncates the Offset to whole-number x and y and sends them, with
 * the current size state, to one of two view-model calls chosen by the thermalAI state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val ThermalAiPointHandler = { controlViewModel: CameraViewModel, size: MutableState<IntSize>, thermalAI: MutableState<Boolean> ->
    { point: Offset ->
        val current = sceneModes
        // thermalAI is read at tap time, so changing the state redirects later taps; for example,
        // with thermalAI true a tap at (40.7, 10.2) calls applyFrameSize(40, 10, size), and with
        // it false the same tap calls applyOnceSize.
        if (thermalAI.value) {
            controlViewModel.applyFrameSize(
                point.x.toInt(),
                point.y.toInt(),
                Size(
                    size.value.width, size.value.height
                )
            )
        } else {
            controlViewModel.applyOnceSize(
                point.x.toInt(),
                point.y.toInt(),
                Size(
                    size.value.width, size.value.height
                )
            )
        }
    }
}
