/*
 * Confirm callback of the reboot dialog: it hides the dialog by setting
 * showRebootFlightConfirmDialog to false, then calls rebootFlight.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 重启确认回调。
 *
 * 关闭重启确认弹窗并重启飞机。
 */
internal class RebootConfirmAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showRebootFlightConfirmDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The dialog flag is cleared before the reboot call, and unlike RebootAction no
        // clearBusyFlag call is made.
        showRebootFlightConfirmDialog.value = false
        viewModel.rebootFlight()
    }
}
