/*
 * Replays DeviceMismatchList with the captured selection, check results, reminder flag and view
 * model when Compose restarts this scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import kotlin.jvm.internal.Lambda

class SelectedDevicesContent(
    private val selectedDevices: Set<DeviceModule>,
    private val checkResults: Map<DeviceModule, FirmwareCheckResult>,
    private val dontRemindToday: Boolean,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The selectedDevices and checkResults collections are the ones captured at construction,
        // so a replay draws them as they were at the first call.
        DeviceMismatchList(selectedDevices, checkResults, dontRemindToday, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
