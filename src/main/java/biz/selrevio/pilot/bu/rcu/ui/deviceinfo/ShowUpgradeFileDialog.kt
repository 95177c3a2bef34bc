/*
 * Opens the upgrade file dialog with GROUND_MCU preselected, but only on the models matched by
 * isStandard94OrPro94Model or isStandard10InchA2Model.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model

class ShowUpgradeFileDialog(
    private val supportUpgradeMcu: State<Boolean>,
    private val upgradeType: MutableState<UpgradeType>,
    private val showFileDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both the model check and supportUpgradeMcu must hold. If either fails, neither state
        // changes and the dialog stays closed.
        if ((isStandard94OrPro94Model()
                    || isStandard10InchA2Model()) && this.supportUpgradeMcu.value
        ) {
            this.upgradeType.value = UpgradeType.GROUND_MCU
            this.showFileDialog.value = true
        }
    }
}
