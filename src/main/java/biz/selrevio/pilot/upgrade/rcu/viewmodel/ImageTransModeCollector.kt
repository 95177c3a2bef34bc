/*
 * Starts a service test, awaits the mode delivered through the controller's deferred, and emits
 * it.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.ImageTransMode
import kotlinx.coroutines.CompletableDeferred

internal suspend fun ImageTransmitViewModel.collectImageTransMode() {
    rcuServiceController?.also {
        val deferred = CompletableDeferred<ImageTransMode?>()
        // Installed before startTest so the reply can complete it.
        it.imageTransModeDeferred = deferred
        it.service?.startTest()
        deferred.await()?.also { mode ->
            modeState.emit(mode)
        }
    }
}
