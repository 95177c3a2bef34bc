/*
 * Hides the reset dialog by setting its shared visibility flag to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class HideResetRcParameterDialog(private val showResetRCParameterDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        this.showResetRCParameterDialog.value = false
    }
}
