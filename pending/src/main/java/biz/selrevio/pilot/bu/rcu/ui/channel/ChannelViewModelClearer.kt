/*
 * Clears the captured ChannelViewModel each time it is invoked. The t1_2 argument is not used.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.lifecycle.t1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel

/**
 * Dispose callback that clears the [ChannelViewModel].
 */
class ChannelViewModelClearer(
    private val viewModel: ChannelViewModel,
) : (t1_2) -> Unit {

    override fun invoke(p0: t1_2) {
        viewModel.clear()
    }
}
