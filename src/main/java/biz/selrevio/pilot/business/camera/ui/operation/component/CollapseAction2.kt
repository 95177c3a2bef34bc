/*
 * Callback that sets the shared expand state to false each time it runs.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class CollapseAction2(private val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
