/*
 * Stores the typed IP text as it is, without any checking.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class IpInputAction(private val ip: MutableState<String>): (String) -> Unit {
    override fun invoke(inputText: String) {
        ip.value = inputText
    }
}
