/*
 * Inverts the shared expand flag on each call, so two calls restore its value.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class ToggleExpandStateLambda(private val expand: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expand.value = !expand.value
    }
}
