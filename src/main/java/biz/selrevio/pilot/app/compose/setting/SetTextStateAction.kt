/*
 * Stores each string it receives in the shared text state, replacing the previous value.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState

private class SetTextStateAction(private val text: MutableState<String>) : (String) -> Unit {
  override fun invoke(it: String) {
    text.value = it
  }
}
