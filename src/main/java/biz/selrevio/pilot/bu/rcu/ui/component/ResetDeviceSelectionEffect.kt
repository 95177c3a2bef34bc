/*
 * Produces the suspend block for a coroutine effect; the stage is captured when the block is
 * built, so it only checks the value passed in.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage
import kotlinx.coroutines.CoroutineScope

// Clears the device selection once the upgrade has completed.
internal fun resetDeviceSelectionEffect(
    step: UpgradeStage,
    selectedDevices: MutableState<Set<DeviceModule>>
): suspend CoroutineScope.() -> Unit = {
    if (step == UpgradeStage.COMPLETE) {
        // Writing the MutableState notifies readers to recompose; any other stage leaves the
        // selection as it is.
        selectedDevices.value = emptySet()
    }
}
