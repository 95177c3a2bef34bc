/*
 * Sets the shared expand state to false, so repeated calls leave it collapsed.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.runtime.MutableState

internal class CollapseAction(
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
