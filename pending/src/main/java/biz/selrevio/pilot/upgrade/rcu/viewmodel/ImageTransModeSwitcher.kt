/*
 * Asks the service controller to switch the image transmission mode, then suspends until something
 * completes the deferred stored in pendingResult. If the switch succeeds, the new mode is
 * published. For BITRATE_PRIORITY, a channel adaption update is also started in the view model
 * scope. autoSwitchState is always emitted true at the end, whether or not the switch succeeded.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class ImageTransModeSwitcher(
    private val viewModel: ImageTransmitViewModel,
    private val mode: ImageTransMode
) {
    suspend fun run() {
        val result = viewModel.rcuServiceController?.run {
            // Wait for the service to confirm the mode change
            if (service == null) return@run false
            // The deferred is stored before the request is sent, so a confirmation that arrives
            // immediately has a place to land; a null controller or service makes the result
            // false.
            val req = CompletableDeferred<Boolean>()
            pendingResult = req
            service?.setImageTransMode(mode)
            req.await()
        } ?: false
        if (result) {
            viewModel.modeState.emit(mode)

            if (mode == ImageTransMode.BITRATE_PRIORITY) {
                ImageTransChannelAdaption(
                    isEnable = true,
                    custom = viewModel.channelAdaption.value?.custom
                ).also {
                    // Launched separately so run does not wait for the adaption setter; the
                    // current custom settings are carried over.
                    viewModel.viewModelScope.launch {
                        ChannelAdaptionSetter(it, viewModel).run()
                    }
                }
            }
        }
        viewModel.autoSwitchState.emit(true)
    }
}
