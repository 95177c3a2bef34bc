/*
 * Click handler that opens the file dialog with the upgrade type set to SKY_MCU.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SkyMcuFileAction(
    private val supportUpgradeSkyMcu: State<Boolean>,
    private val upgradeType: MutableState<UpgradeType>,
    private val showFileDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // It acts only for the models these checks accept and only when SKY_MCU upgrade is
        // supported; otherwise it changes no state.
        if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
            if (supportUpgradeSkyMcu.value) {
                upgradeType.value = UpgradeType.SKY_MCU
                showFileDialog.value = true
            }
        }
    }
}
