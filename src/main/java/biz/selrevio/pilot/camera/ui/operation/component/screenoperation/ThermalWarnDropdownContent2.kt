package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.screens.ThermalThresholdSlider

/** Content of the DropdownLayout holding the thermal threshold controls. */
fun ThermalWarnDropdownContent2(
    thermalThreshold: Float,
    thermalRange: ClosedFloatingPointRange<Float>,
    onThermalThresholdChange: Function1<Float, Unit>,
    thermalWarnEnable: Boolean,
    onThermalWarnEnable: Function1<Boolean, Unit>,
): @Composable ColumnScope.() -> Unit = {
        ThermalThresholdSlider(
            thermalThreshold,
            thermalRange,
            onThermalThresholdChange,
            thermalWarnEnable,
            onThermalWarnEnable,
            null,
        )
}
