package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import app.ui.screens.ThermalThresholdSlider

/**
 * 重组时重新调用热成像告警阈值滑块
 */
fun ThermalSliderComposable(
    thermalThreshold: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    onThermalThresholdChange: (Float) -> Unit,
    thermalWarnEnable: Boolean,
    onThermalWarnEnable: (Boolean) -> Unit,
    onSizeChanged: (IntSize) -> Unit,
): @Composable () -> Unit = {
    /**
     * Re-runs the slider with the values captured at creation.
     */
        ThermalThresholdSlider(
            thermalThreshold, valueRange,
            onThermalThresholdChange = onThermalThresholdChange,
            thermalWarnEnable = thermalWarnEnable,
            onThermalWarnEnable = onThermalWarnEnable,
            onSizeChanged = onSizeChanged,
        )
}
