/*
 * Builds the body of a column holding a threshold slider. It captures the threshold, its range,
 * the warning switch and the two change callbacks. Then it hands them to ThermalThresholdSlider.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.screens.ThermalThresholdSlider

/**
 * This function is not composable itself. The lambda it returns keeps the values from this call,
 * so showing a new threshold or range means calling it again for a fresh lambda.
 */
fun ThermalDropdownContent(
    thermalThreshold: Float,
    thermalRange: ClosedFloatingPointRange<Float>,
    onThermalThresholdChange: (Float) -> Unit,
    thermalWarnEnable: Boolean,
    onThermalWarnEnable: (Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
            // No temperature-measure callback is passed.
            ThermalThresholdSlider(
                thermalThreshold = thermalThreshold,
                thermalRange = thermalRange,
                onThermalThresholdChange = onThermalThresholdChange,
                thermalWarnEnable = thermalWarnEnable,
                onThermalWarnEnable = onThermalWarnEnable,
            )
}
