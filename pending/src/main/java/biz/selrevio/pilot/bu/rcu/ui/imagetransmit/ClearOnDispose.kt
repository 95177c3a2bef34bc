/*
 * Clears the view model when invoked; the argument passed in is never used.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.lifecycle.t1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel

class ClearOnDispose(
    private val viewModel: ImageTransmitViewModel
) : (t1_2) -> Unit {
    override fun invoke(onDispose: t1_2) {
        viewModel.clear()
    }
}
