/*
 * Lambda wrapper that renders ComposeTextUtils.ThermalGearSelector with the captured thermal gear
 * mode and onThermalGearSet callback, plus p1.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import app.camera.CameraStatus
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda

class ThermalGearContent(
    private val thermalGearMode: CameraStatus,
    private val onThermalGearSet: (CameraStatus) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (p, Int) -> Unit {
    /**
     * The i argument is ignored; y_2.r receives changed with bit 0 set, so 2 becomes 3.
     */
    override fun invoke(p1: p, i: Int) {
        ComposeTextUtils.ThermalGearSelector(
            thermalGearMode,
            onThermalGearSet,
            p1,
            y_2.r(changed or 1)
        )
    }
}
