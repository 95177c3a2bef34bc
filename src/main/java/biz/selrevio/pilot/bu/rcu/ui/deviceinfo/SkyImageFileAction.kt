/*
 * Click handler that sets the upgrade type to SKY_IMAGE and opens the file dialog, with no model
 * or support check.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class SkyImageFileAction(
    private val upgradeType: MutableState<UpgradeType>,
    private val showFileDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        upgradeType.value = UpgradeType.SKY_IMAGE
        showFileDialog.value = true
    }
}
