package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

/**
 * Returns once the flow holds true; this function never suspends.
 */
class AwaitLoginStateAction(private val viewModel: AppSettingViewModel): () -> Unit {
    override fun invoke() {
        val loginFlow = viewModel.loginFlow
        // Atomically sets the flow to true, retrying until the compare-and-set succeeds
        do {
            // The cast throws if the flow holds a non-Boolean value.
            val value = loginFlow.value as Boolean
        } while (!loginFlow.compareAndSet(value, true))
    }
}
