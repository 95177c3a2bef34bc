/*
 * Toggles full-screen thermal measurement and reports the rectangle that should now be measured.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

internal class ThermalMeasureToggleAction(
    private val thermalMeasureFullScreen: MutableState<Boolean>,
    private val onRectMeasure: (Rect) -> Unit,
    private val size: MutableState<Size>,
    private val prevMeasureRect: MutableState<Rect>
) : () -> Unit {
    override fun invoke() {
        // The flag is flipped first, so the branch below reads the new state.
        thermalMeasureFullScreen.value = !thermalMeasureFullScreen.value
        // When switched on, the rectangle is inset by 10% on every side. For a 1000x500 size this
        // gives Rect(100, 50, 900, 450).
        if (thermalMeasureFullScreen.value) {
            onRectMeasure(
                Rect(
                    left = size.value.width * 0.1f,
                    top = size.value.height * 0.1f,
                    right = size.value.width * 0.9f,
                    bottom = size.value.height * 0.9f,
                )
            )
        } else if (prevMeasureRect.value != Rect.Zero) {
            onRectMeasure(prevMeasureRect.value)
        }
    }
}
