/*
 * Holds the arguments for a text input dialog and passes them unchanged to TextInputDialog when
 * its composable invoke runs.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InputDialog(private val modifier: Modifier, private val content: String, private val tip: String, private val dismissCallback: () -> Unit, private val onClick: (String) -> Unit) {
  @Composable
  operator fun invoke() {
    TextInputDialog(modifier, content, tip, dismissCallback, onClick)
  }
}
