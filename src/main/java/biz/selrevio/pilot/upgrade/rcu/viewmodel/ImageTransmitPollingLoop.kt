/*
 * Calls requestState on the image-transmit view model every two seconds while the scope is active
 * and polling stays true.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ImageTransmitPollingLoop(private val viewModel: ImageTransmitViewModel) {

    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive && viewModel.polling) {
            delay(2000)
            viewModel.requestState()
        }
    }
}
