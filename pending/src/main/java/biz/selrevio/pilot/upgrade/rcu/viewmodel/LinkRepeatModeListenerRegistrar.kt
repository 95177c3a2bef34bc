/*
 * Reads the repeat mode from the controller's multi-interconnection info and shows the view only
 * when that mode is OPEN. Nothing changes when the controller or the mode is null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RepeatEnMode
import kotlinx.coroutines.flow.update

class LinkRepeatModeListenerRegistrar(private val viewModel: LinkInfoViewModel) {
    suspend fun run() {
        val serviceController = viewModel.rcuServiceController ?: return
        val multiInterconnection = serviceController.getMultiInterconnection()
        val repeatEnMode = multiInterconnection?.repeatEnMode ?: return
        viewModel.visibleState.update { repeatEnMode == RepeatEnMode.OPEN }
        if (repeatEnMode == RepeatEnMode.OPEN) {
            viewModel.rcuServiceController?.let {
                val linkInfoListener = viewModel.linkListener.value
                val relayLinkInfoListeners = it.relayLinkInfoListeners.value
                // When the mode is OPEN, the view model's link listener is added to the relay
                // listeners only if it is not already present, so repeated runs never duplicate
                // it.
                if (!relayLinkInfoListeners.contains(linkInfoListener)) {
                    relayLinkInfoListeners.add(linkInfoListener)
                }
            }
        }
    }
}
