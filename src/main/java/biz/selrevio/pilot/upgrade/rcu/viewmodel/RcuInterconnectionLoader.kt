/*
 * Reads the receiver's multi-interconnection state and emits it to bindingState; it does nothing
 * when no receiver controller exists or the result is null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.MultiInterconnection

suspend fun RcuInterconnectionLoader(viewModel: RcuViewModel) {
    val receiverTrafficController = viewModel.receiverController ?: return
    val multiInterconnection: MultiInterconnection? =
        receiverTrafficController.getMultiInterconnection()
    if (multiInterconnection != null) {
        viewModel.bindingState.emit(multiInterconnection)
    }
}
