/*
 * Callback that opens the menu by setting the shared expand state to true.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class SetExpandedTrueLambda(private val expand: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expand.value = true
    }
}
