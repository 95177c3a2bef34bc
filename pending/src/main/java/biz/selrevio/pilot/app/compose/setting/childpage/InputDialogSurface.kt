/*
 * Places the input card body inside a Material card with the theme's small shape. The card's
 * column scope is passed to InputCardContent along with the same callbacks and text state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class InputDialogSurface(private val modifier: Modifier, private val dismissCallback: () -> Unit, private val onClick: (String) -> Unit, private val inputText: MutableState<String>, private val tip: String) {
  @Composable
  operator fun invoke() {
    Card(shape = MaterialTheme.shapes.small) {
      InputCardContent(modifier, dismissCallback, onClick, inputText, tip)(this)
    }
  }
}
