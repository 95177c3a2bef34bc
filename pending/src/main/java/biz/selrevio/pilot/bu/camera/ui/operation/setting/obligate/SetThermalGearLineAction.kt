/*
 * Zero-argument action that, on each invocation, reads thermalGearMode from the captured line and
 * passes it to onThermalGearSet.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import app.camera.CameraStatus
import kotlin.jvm.internal.Lambda

class SetThermalGearLineAction(
    private val onThermalGearSet: (CameraStatus) -> Unit,
    private val line: ThermalGearData
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onThermalGearSet(line.thermalGearMode)
    }
}
