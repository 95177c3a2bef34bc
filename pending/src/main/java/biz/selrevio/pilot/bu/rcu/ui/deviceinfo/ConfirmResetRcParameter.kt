/*
 * Confirms the RC parameter reset by first setting the dialog flag to false, so the dialog is
 * hidden before the work starts, and then passing the view model's scope and a
 * SettingResultToastCoroutine built on that view model to i0_2.B.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SettingResultToastCoroutine
import kotlinx.coroutines.i0_2

class ConfirmResetRcParameter(
    private val viewModel: DeviceInfoViewModel,
    private val showResetRCParameterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        this.showResetRCParameterDialog.value = false
        i0_2.B(
            getViewModelScope(this.viewModel), null, null,
            SettingResultToastCoroutine(this.viewModel, null), 3
        )
    }
}
