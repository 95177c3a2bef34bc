/*
 * Writes each received set into the captured MutableState. MainContentLambda remembers one
 * instance per holder and hands it to MismatchSheet as the selection callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule

class SelectedDevicesSetter(
    private val selectedDevices: MutableState<Set<DeviceModule>>,
) : Function1<Set<DeviceModule>, Unit> {
    override operator fun invoke(set: Set<DeviceModule>) {
        selectedDevices.value = set
    }
}
