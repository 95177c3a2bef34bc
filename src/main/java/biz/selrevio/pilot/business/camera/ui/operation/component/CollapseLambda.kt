/*
 * Closes the menu by setting the shared expand state to false on each call.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class CollapseLambda(private val expand: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expand.value = false
    }
}
