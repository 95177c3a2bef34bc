/*
 * Each call writes false to the shared expand state, closing the menu.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class CollapseOnDismissLambda(private val expand: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expand.value = false
    }
}
