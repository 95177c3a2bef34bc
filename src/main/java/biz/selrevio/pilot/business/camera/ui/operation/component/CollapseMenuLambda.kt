/*
 * Sets the shared expand flag to false, closing the menu it controls.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class CollapseMenuLambda(private val expand: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expand.value = false
    }
}
