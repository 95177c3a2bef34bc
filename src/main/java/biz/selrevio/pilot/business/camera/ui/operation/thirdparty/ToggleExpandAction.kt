/*
 * Flips the shared expand state on each call, while CollapseAction always sets it false.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.runtime.MutableState

internal class ToggleExpandAction(
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expand.value = !expand.value
    }
}
