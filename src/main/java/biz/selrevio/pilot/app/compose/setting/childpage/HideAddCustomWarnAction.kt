/*
 * Closes the add-custom-warning dialog by setting its MutableState to false.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

class HideAddCustomWarnAction(
    private val showAddCustomWarnDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAddCustomWarnDialog.value = false
    }
}
