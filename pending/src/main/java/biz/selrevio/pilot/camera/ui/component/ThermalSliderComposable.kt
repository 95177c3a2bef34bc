package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import slider.ThermalThresholdSlider

/**
 * 重组时重新调用热成像告警阈值滑块
 */
class ThermalSliderComposable(
    private val thermalThreshold: Float,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val onThermalThresholdChange: (Float) -> Unit,
    private val thermalWarnEnable: Boolean,
    private val onThermalWarnEnable: (Boolean) -> Unit,
    private val onSizeChanged: (IntSize) -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int,
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    /**
     * Re-runs the slider with the values captured at creation. The lowest changed bit is forced on
     * so the call runs instead of skipping; defaultBits passes through unchanged.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ThermalThresholdSlider(
            thermalThreshold, valueRange,
            onThermalThresholdChange = onThermalThresholdChange,
            thermalWarnEnable = thermalWarnEnable,
            onThermalWarnEnable = onThermalWarnEnable,
            onSizeChanged = onSizeChanged,
            composer, updateChangedFlags(changedBits or 1), defaultBits,
        )
    }
}
