/*
 * Opens the confirmation that fits the current state: armed true sets showDisarmConfirmDialog, and
 * false sets showArmConfirmDialog. It only ever sets a flag to true, so clearing it is left to
 * other code.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

/** Handle arm/disarm toggle click */
class ArmToggleClick(
    private val armed: State<Boolean>,
    private val showDisarmConfirmDialog: MutableState<Boolean>,
    private val showArmConfirmDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val armedValue = armed.value
        if (armedValue) {
            showDisarmConfirmDialog.value = true
        } else {
            showArmConfirmDialog.value = true
        }
    }
}
