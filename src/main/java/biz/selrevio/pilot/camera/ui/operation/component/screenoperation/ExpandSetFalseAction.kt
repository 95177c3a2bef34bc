/*
 * Invoked as a no-argument callback, it sets the shared expand state to false.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

internal class ExpandSetFalseAction(
    private val expand: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
