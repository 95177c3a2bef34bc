/*
 * Click handler whose effect depends on the captured upgrade stage. COMPLETE and FAILED adjust
 * pending mismatches and then cancel upgrades; every other stage only resets the ground state.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage

class StepClickAction(
    private val step: UpgradeStage,
    private val viewModel: FirmwareMismatchViewModel,
    private val state: MismatchUpgradeState
) : Function0<Unit> {
    override operator fun invoke() {
        onStep()
    }

    fun onStep() {
        // COMPLETE keeps the state's checkResults as pending mismatches, whereas FAILED clears
        // them. In both branches the pending list changes before cancelUpgrades runs.
        when (step) {
            UpgradeStage.COMPLETE -> {
                viewModel.apply {
                    updatePendingMismatches(state.checkResults)
                    cancelUpgrades()
                }
            }

            UpgradeStage.FAILED -> {
                viewModel.apply {
                    clearPendingMismatches()
                    cancelUpgrades()
                }
            }

            else -> {
                viewModel.resetGroundState()
            }
        }
    }
}
