package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import range.ThermalRange
import screens.ThermalThresholdSlider

/** Content of the DropdownLayout holding the thermal threshold controls. */
class ThermalWarnDropdownContent2(
    private val thermalThreshold: Float,
    private val thermalRange: ThermalRange,
    private val onThermalThresholdChange: Function1<Float, Unit>,
    private val thermalWarnEnable: Boolean,
    private val onThermalWarnEnable: Function1<Boolean, Unit>,
    private val dirty1: Int,
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The last two arguments are ThermalThresholdSlider's change flags and default mask.
        // dirty1 is regrouped so each flag lines up with its argument here, so reordering the
        // parameters means updating this expression.
        ThermalThresholdSlider(
            thermalThreshold,
            thermalRange,
            onThermalThresholdChange,
            thermalWarnEnable,
            onThermalWarnEnable,
            null,
            composer,
            dirty1 shr 3 and 0xe or (dirty1 shr 12 and 0x70) or (dirty1 and 0x380) or (dirty1 and 0x1c00) or (dirty1 and 0xe000),
            0x20,
        )
    }
}
