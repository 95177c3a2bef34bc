/*
 * Text-change handler that writes the typed gateway text into state as it is, with no checks.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class GatewayInput(private val gateway: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        gateway.value = text
    }
}
