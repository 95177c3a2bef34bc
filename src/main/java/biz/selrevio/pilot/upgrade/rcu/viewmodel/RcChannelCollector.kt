/*
 * Fetches the RC channel from the controller and emits it when non-null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

internal suspend fun ChannelViewModel.collectRcChannel() {
    rcuServiceController?.fetchRcChannel()?.also {
        channelFlow.emit(it)
    }
}
