/*
 * Turns speech settings into the air-route TTS flag and keeps the TTS controller's registration
 * with the route state machine in step with it, tracked by isTtsCallbackRegistered.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import alarm.alert.BroadcastSetting
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TtsConfigCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<SpeechConfig> {
    override suspend fun emit(value: SpeechConfig) {
        // Both the global switch and the AIR_ROUTE_MISSION broadcast setting must be on.
        val enabled = value.enable && value.broadcastSettingSet.contains(BroadcastSetting.AIR_ROUTE_MISSION)
        viewModel._isEnableAirRouteTts.value = enabled

        // The flag is set only when registerCallback returns true, so a failed registration is
        // attempted again on the next enabled config.
        if (enabled && !viewModel.isTtsCallbackRegistered) {
            // Register TTS callback when enabled
            if (viewModel.airRouteStateMachine.registerCallback(viewModel.airRouteTtsController)) {
                viewModel.isTtsCallbackRegistered = true
                Log2.debug("TTS callback registered to state machine", "AirRouteViewModel")
            }
        } else if (!enabled && viewModel.isTtsCallbackRegistered) {
            viewModel.airRouteStateMachine.unregisterCallback(viewModel.airRouteTtsController)
            viewModel.isTtsCallbackRegistered = false
            Log2.debug("TTS callback unregistered from state machine", "AirRouteViewModel")
        }
    }
}
