package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

class ThermalRectToggleAction(
    private val thermalMeasureFullScreen: MutableState<Boolean>,
    private val onRectMeasure: (Rect) -> Unit,
    private val size: MutableState<Size>,
    private val prevMeasureRect: MutableState<Rect>,
) : () -> Unit {
    override fun invoke() {
        thermalMeasureFullScreen.value = !thermalMeasureFullScreen.value

        // The flag is flipped first, so this branch runs when full screen was just turned on. With
        // width = 1000 and height = 500, the rect is 550, 50, 950, 450.
        if (thermalMeasureFullScreen.value) {
            onRectMeasure.invoke(
                Rect(
                    size.value.width / 2f * 1.1f,
                    size.value.height * 0.1f,
                    size.value.width / 2f * 1.9f,
                    size.value.height * 0.9f
                )
            )
        } else if (prevMeasureRect.value != Rect.Zero) {
            // The previous rect is restored only if it differs from Rect.Zero. Otherwise no callback
            // fires.
            onRectMeasure.invoke(prevMeasureRect.value)
        }
    }
}
