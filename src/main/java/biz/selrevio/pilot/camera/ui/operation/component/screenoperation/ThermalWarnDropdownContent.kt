/*
 * Builds a column-scoped composable lambda that renders ThermalThresholdSlider with the given
 * threshold, range and warning flag, and passes both change callbacks straight through. The values
 * are captured when this function is called, so a caller must call it again to show new values.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.screens.ThermalThresholdSlider

fun ThermalWarnDropdownContent(
    thermalThreshold: Float,
    thermalRange: ClosedFloatingPointRange<Float>,
    onThermalThresholdChange: (Float) -> Unit,
    thermalWarnEnable: Boolean,
    onThermalWarnEnable: (Boolean) -> Unit
): @Composable ColumnScope.() -> Unit = {
    ThermalThresholdSlider(
        thermalThreshold = thermalThreshold,
        thermalRange = thermalRange,
        onThermalThresholdChange = onThermalThresholdChange,
        thermalWarnEnable = thermalWarnEnable,
        onThermalWarnEnable = onThermalWarnEnable
    )
}
