/*
 * No-argument action that sets the shared expanded state to true each time it runs.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

class SetExpandedTrueAction(private val expand: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expand.value = true
    }
}
