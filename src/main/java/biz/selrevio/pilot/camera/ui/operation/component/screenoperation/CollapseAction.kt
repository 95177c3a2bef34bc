/*
 * Click handler that closes the expandable panel by writing false into the shared expand state it
 * was given.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

/** Collapses the expandable panel. */
class CollapseAction(
    private val expand: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expand.value = false
    }
}
