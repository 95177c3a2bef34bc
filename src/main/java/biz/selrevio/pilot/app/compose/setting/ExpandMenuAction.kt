/*
 * Sets the shared expanded state to true, the counterpart of CollapseMenuAction.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

private class ExpandMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    expanded.value = true
  }
}
