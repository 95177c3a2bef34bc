/*
 * Forwards each file transfer progress value to the view model's ground progress state, then calls
 * pollFlyAndRefresh after every emission, in that order.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import kotlinx.coroutines.flow.FlowCollector

internal class TransFileProgressCollector(
    private val viewModel: DeviceInfoViewModel
) : FlowCollector<TransFileProgress> {
    override suspend fun emit(value: TransFileProgress) {
        viewModel.groundProgressState.emit(value)
        viewModel.pollFlyAndRefresh()
    }
}
