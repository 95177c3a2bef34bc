/*
 * After a one-second delay, adds the current connectionListener value to the rcu service
 * controller; when the controller is null, nothing is registered and there is no retry.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay

private suspend fun RcuListenerRegistrar(viewModel: FpvViewModel) {
    delay(1000);
    val rcuServiceController = viewModel.rcuConnection.getRcuServiceController();
    if (rcuServiceController != null) {
        rcuServiceController.addReceiverListener(viewModel.connectionListener.value);
    }
}
