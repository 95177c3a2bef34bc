package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.x1
import b0.d_2
import b0.f_2

class ThermalRectToggleAction(
    private val thermalMeasureFullScreen: x1<Boolean>,
    private val onRectMeasure: (d_2) -> Unit,
    private val size: x1<f_2>,
    private val prevMeasureRect: x1<d_2>,
) : () -> Unit {
    override fun invoke() {
        thermalMeasureFullScreen.value = !thermalMeasureFullScreen.value

        // The flag is flipped first, so this branch runs when full screen was just turned on. With
        // f_2.d = 1000 and f_2.b = 500, the rect is 550, 50, 950, 450.
        if (thermalMeasureFullScreen.value) {
            onRectMeasure.invoke(
                d_2(
                    f_2.d(size.value.a) / 2f * 1.1f,
                    f_2.b(size.value.a) * 0.1f,
                    f_2.d(size.value.a) / 2f * 1.9f,
                    f_2.b(size.value.a) * 0.9f
                )
            )
        } else if (prevMeasureRect.value != d_2.e) {
            // The previous rect is restored only if it differs from d_2.e. Otherwise no callback
            // fires.
            onRectMeasure.invoke(prevMeasureRect.value)
        }
    }
}
