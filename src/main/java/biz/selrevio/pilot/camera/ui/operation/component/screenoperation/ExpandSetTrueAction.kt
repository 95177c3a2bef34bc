/*
 * Invoked as a no-argument callback, it sets the shared expand state to true.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

internal class ExpandSetTrueAction(
    private val expand: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expand.value = true
    }
}
