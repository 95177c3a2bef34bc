/*
 * Lambda wrapper that renders ComposeTextUtils.ThermalCalibrationSettings, passing the captured
 * gear mode and setter, the nullable balance status and the three request and calibration
 * callbacks in constructor order, then p1.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import app.camera.CameraStatus
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda

class ThermalGearSettingsContent(
    private val thermalGearMode: CameraStatus,
    private val onThermalGearSet: (CameraStatus) -> Unit,
    private val balanceStatus: Boolean?,
    private val requestTheBalStatus: () -> Unit,
    private val requestCalibraOffset: () -> Unit,
    private val theCalibra: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (p, Int) -> Unit {
    /**
     * The i argument is not used; y_2.r gets changed with bit 0 set, so 6 becomes 7, and
     * balanceStatus is forwarded as is, null included.
     */
    override fun invoke(p1: p, i: Int) {
        ComposeTextUtils.ThermalCalibrationSettings(
            thermalGearMode,
            onThermalGearSet,
            balanceStatus,
            requestTheBalStatus,
            requestCalibraOffset,
            theCalibra,
            p1,
            y_2.r(changed or 1)
        )
    }
}
