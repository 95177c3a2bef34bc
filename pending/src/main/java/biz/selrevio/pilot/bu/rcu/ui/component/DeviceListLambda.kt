/*
 * Captures everything DeviceStatusList takes: the upgrade state, two bootloader-support flags, the
 * per-module check results, the current selection, progress visibility, the upgrade stage and a
 * selection callback, plus a flags value. Invoking it with a Composer forwards all of them in the
 * same order, with the flags' lowest bit set. A caller that builds a new instance with new values
 * therefore reruns DeviceStatusList with those values.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage

class DeviceListLambda(
    private val state: MismatchUpgradeState,
    private val isRcuBootloaderSupported: Boolean,
    private val isSkyBootloaderSupported: Boolean,
    private val checkResults: Map<DeviceModule, FirmwareCheckResult>,
    private val selectedDevices: Set<DeviceModule>,
    private val isProgressVisible: Boolean,
    private val step: UpgradeStage,
    private val onSelectedDevicesChange: Function1<Set<DeviceModule>, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        // Argument order must match DeviceStatusList's parameters; the two Boolean bootloader
        // flags sit next to each other, so swapping them would still compile.
        DeviceStatusList(
            state, isRcuBootloaderSupported, isSkyBootloaderSupported, checkResults,
            selectedDevices, isProgressVisible, step, onSelectedDevicesChange, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
