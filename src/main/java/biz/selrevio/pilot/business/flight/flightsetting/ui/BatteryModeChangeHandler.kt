package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.slf4j.helpers.f

/**
 * Written for the rebuild (missing from the first commit): the battery monitor picker's callback. A new BATT_MONITOR
 * value only takes effect after a reboot, so a choice other than the current monitor is kept as pending and the
 * reboot dialog is shown; its confirm action (BatteryMonitorRebootDialogConfirm) writes it.
 */
class BatteryModeChangeHandler(
    private val batteryState: State<*>,
    private val pendingRebootMode: MutableState<Int?>,
    private val showRebootHint: MutableState<Boolean>,
) : (BatteryMonitorMode) -> Unit {
    override fun invoke(mode: BatteryMonitorMode) {
        if (mode.value != f(batteryState).batteryMonitor) {
            pendingRebootMode.value = mode.value
            showRebootHint.value = true
        }
    }
}
