/*
 * Flips expand on each call, so two calls restore the original value.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class ToggleExpandAction(private val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = !expand.value
    }
}
