/*
 * Sets the shared expanded state to false, so every composable reading it recomposes.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

private class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    expanded.value = false
  }
}
