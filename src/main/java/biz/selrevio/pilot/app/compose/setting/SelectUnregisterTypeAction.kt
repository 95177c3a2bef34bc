/*
 * Reports the UnregisterType at a fixed index, then collapses the menu.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import androidx.compose.runtime.MutableState

private class SelectUnregisterTypeAction(
  private val selectCallback: (UnregisterType) -> Unit,
  private val index: Int,
  private val expanded: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    // index must lie within UnregisterType.entries, which follow declaration order, or this throws
    // IndexOutOfBoundsException before the menu closes.
    selectCallback(UnregisterType.entries[index])
    expanded.value = false
  }
}
