package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import screens.ThermalThresholdSlider

/**
 * Shows the threshold slider. All values are fixed when the instance is built, so showing new
 * values needs a new instance.
 */
class ThermalDropdownContent(
    private val thermalThreshold: Float,
    private val thermalRange: ClosedFloatingPointRange<Float>,
    private val onThermalThresholdChange: (Float) -> Unit,
    private val thermalWarnEnable: Boolean,
    private val onThermalWarnEnable: (Boolean) -> Unit,
    private val dirty1: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(dropdownScope: ColumnScope, composer: Composer, pd: Int) {
        // Skip only when nothing changed and the composer allows skipping
        if ((pd and 81) != 16 || !composer.skipping) {
            // The slider's changed mask is rebuilt from dirty1 with shifts and masks. For example,
            // dirty1 = 2 gives 2 and dirty1 = 64 gives 512. No temperature-measure callback is
            // passed.
            ThermalThresholdSlider(
                thermalThreshold = thermalThreshold,
                thermalRange = thermalRange,
                onThermalThresholdChange = onThermalThresholdChange,
                thermalWarnEnable = thermalWarnEnable,
                onThermalWarnEnable = onThermalWarnEnable,
                onTemperatureMeasure = null,
                composer = composer,
                changed = ((dirty1 shr 9) and 112) or (dirty1 and 14) or
                        ((dirty1 shl 3) and 896) or ((dirty1 shl 3) and 7168) or
                        ((dirty1 shl 3) and 57344),
                defaultBits = 32
            )
        } else {
            // A skipped body must still close its group so the composer stays in step.
            composer.skipToGroupEnd()
        }
    }
}
