package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// Sets the received text into the gateway delegate
class GatewayInputSetter(private val gatewayDelegate: MutableState<String>) : (String) -> Unit {
    /**
     * The text is stored as typed, so empty or partial input replaces the previous value.
     */
    override operator fun invoke(input: String) {
        gatewayDelegate.value = input
    }
}
