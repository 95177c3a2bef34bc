/*
 * Closes the update-custom-warning dialog by setting showUpdateCustomWarnDialog to false, the flag
 * AlarmConfigCallback also clears.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

class HideUpdateCustomWarnAction(
    private val showUpdateCustomWarnDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpdateCustomWarnDialog.value = false
    }
}
