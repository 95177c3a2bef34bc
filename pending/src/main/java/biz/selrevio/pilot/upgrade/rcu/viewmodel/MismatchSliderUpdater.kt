package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

internal class MismatchSliderUpdater(val viewModel: FirmwareMismatchViewModel) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Replaces only progress; copy keeps the rest of groundState.
        viewModel.groundState.update {
            it.copy(progress = progress)
        }
    }
}
