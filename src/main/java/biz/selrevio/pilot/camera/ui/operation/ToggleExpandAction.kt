/*
 * Flips expand on each call, so two calls in a row restore its value.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.MutableState

/** Toggles the expanded state. */
class ToggleExpandAction(
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expand.value = !expand.value
    }
}
