/*
 * Sets the shared expanded state to false, the counterpart of ExpandMenuAction.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// Clears the expanded flag
class CollapseMenuAction(private val expandedDelegate: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        expandedDelegate.value = false
    }
}
