/*
 * Composable lambda that calls ObstacleAvoidanceSlider with the label, value, range, error text,
 * enabled flag and both callbacks captured at construction; the flags it forwards are the stored
 * changed value with bit 0x1 set, passed through y_2.r.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import app.ui.screens.ObstacleAvoidanceSlider

class RangeInputField(
    private val label: String,
    private val distance: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val error: String,
    private val isEnabled: Boolean,
    private val onSliderChanged: (Float) -> Unit,
    private val onInputChanged: (Float?) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        ObstacleAvoidanceSlider(
            label,
            distance,
            range,
            error,
            isEnabled,
            onSliderChanged,
            onInputChanged,
            composer,
            androidx.compose.runtime.y_2.r(changed or 0x1)
        )
    }
}
