/*
 * Fetches the current RC channel from the controller and emits it. A missing controller or channel
 * emits nothing.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class RcChannelEmitAction(
    private val viewModel: SystemSettingViewModel,
) {
    suspend operator fun invoke() {
        val controller = viewModel.rcuServiceController ?: return
        val channel = controller.fetchRcChannel() ?: return
        viewModel.mutableRcChannel.emit(channel)
    }
}
