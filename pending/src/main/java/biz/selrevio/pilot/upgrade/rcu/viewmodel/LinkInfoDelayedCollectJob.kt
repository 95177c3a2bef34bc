/*
 * Waits 500 ms, starts pairing, then passes each emitted link info to StartupSetup while
 * collecting.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.delay

suspend fun LinkInfoDelayedCollectJob(viewModel: LinkInfoViewModelDebug) {
    delay(500)
    val controller = viewModel.rcuServiceController ?: return
    controller.service?.startPairing()
    controller.linkInfo?.collect { info ->
        StartupSetup(viewModel, info)
    }
}
