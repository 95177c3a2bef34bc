/*
 * Calls labeledSlider again with the modifier, label, value, onValueChange, valueRange and
 * stepSize captured at construction. The given Composer and $default are passed straight through.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.s_2

class SliderFieldLambda(
    private val modifier: s_2?,
    private val label: String?,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val stepSize: Float,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int
    ) {
        // Bit 0 is forced on, so a $changed of 4 becomes 5 before y_2.r.
        labeledSlider(
            modifier,
            label,
            value,
            onValueChange,
            valueRange,
            stepSize,
            `$composer`,
            androidx.compose.runtime.y_2.r(`$changed` or 1),
            `$default`
        )
    }
}
