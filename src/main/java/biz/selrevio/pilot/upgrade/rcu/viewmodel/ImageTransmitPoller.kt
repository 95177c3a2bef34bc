/*
 * While the given scope is active and the view model is listening, it waits one second and then
 * ticks once a second. On each tick with channel adaption enabled, it launches a coroutine in
 * viewModelScope that creates an ImageChannelAdaptionUpdateJob.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ImageTransmitPoller(private val viewModel: ImageTransmitViewModel) {
    suspend fun run(scope: CoroutineScope) {
        if (scope.isActive && viewModel.listening) {
            delay(1000)
            while (true) {
                if (viewModel.channelAdaption.value.enabled) {
                    viewModel.viewModelScope.launch {
                        ImageChannelAdaptionUpdateJob(viewModel)
                    }
                }
                // The exit test comes after the launch, so a tick can still launch once before the
                // loop sees that listening is off.
                if (!scope.isActive || !viewModel.listening) break
                delay(1000)
            }
        }
    }
}
