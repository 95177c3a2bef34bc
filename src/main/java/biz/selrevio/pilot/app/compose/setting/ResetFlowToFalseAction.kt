/*
 * Sets downloadPromptVisible to false with a compare-and-set loop.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.downloadPromptVisible
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

/**
 * Atomically resets the download prompt state of [viewModel] to false.
 */
class ResetFlowToFalseAction(private val viewModel: AppSettingViewModel) : () -> Unit {

    override fun invoke() {
        while (true) {
            val stateFlow = this.viewModel.downloadPromptVisible
            val value = stateFlow.value
            // If another writer changes the value between the read and compareAndSet, the call
            // returns false and the loop reads again. A value that is already false succeeds on
            // the first pass.
            if (stateFlow.compareAndSet(value, false)) {
                break
            }
        }
    }
}
