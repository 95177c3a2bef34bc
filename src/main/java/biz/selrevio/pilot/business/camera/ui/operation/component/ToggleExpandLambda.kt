/*
 * Flips the shared expand state, opening a closed menu and closing an open one.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class ToggleExpandLambda(private val expand: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expand.value = !expand.value
    }
}
