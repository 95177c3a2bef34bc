/*
 * Callback that flips showAssistSet on each call; the MutableState write makes readers such as
 * AssistSetButtonText recompose.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class ToggleAssistSetAction(
    private val showAssistSet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAssistSet.value = showAssistSet.value.not()
    }
}
