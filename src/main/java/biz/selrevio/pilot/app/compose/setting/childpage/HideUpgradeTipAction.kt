/*
 * Callback that closes the upgrade tip dialog by setting its shared state to false.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

class HideUpgradeTipAction(
    private val showUpgradeTipDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpgradeTipDialog.value = false
    }
}
