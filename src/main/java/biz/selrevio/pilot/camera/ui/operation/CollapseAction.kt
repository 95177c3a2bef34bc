/*
 * Sets expand to false on every call, so repeated calls leave it false.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.MutableState

/** Collapses the expanded state. */
class CollapseAction(
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
