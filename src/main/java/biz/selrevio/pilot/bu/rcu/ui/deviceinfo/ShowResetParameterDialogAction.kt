/*
 * Sets the shared reset-parameter flag to true, so composables reading that state show the dialog.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class ShowResetParameterDialogAction(private val showResetRCParameterDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showResetRCParameterDialog.value = true
    }
}
