/*
 * Replays StageContent with the captured step, selection, check results, reminder flag, state and
 * view model when Compose restarts this scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage
import kotlin.jvm.internal.Lambda

class StepContent(
    private val step: UpgradeStage,
    private val selectedDevices: Set<DeviceModule>,
    private val checkResults: Map<DeviceModule, FirmwareCheckResult>,
    private val dontRemindToday: Boolean,
    private val state: MismatchUpgradeState,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Every argument comes from fields fixed at construction, so a replay cannot pick up a
        // newer step or state on its own. Only the changed flags are adjusted, with bit 0 set
        // through updateChangedFlags.
        StageContent(
            step,
            selectedDevices,
            checkResults,
            dontRemindToday,
            state,
            viewModel,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
