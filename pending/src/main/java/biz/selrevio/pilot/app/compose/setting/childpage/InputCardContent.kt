/*
 * Lays out the body of a text input dialog: a single-line field bound to shared text state, then a
 * row with a dismiss button and a confirm button. Each edit is written straight into inputText, so
 * the caller always sees the latest text. Confirming, by button or by the keyboard Done action,
 * passes the current text to onClick and then calls dismissCallback. Dismissing only calls
 * dismissCallback.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class InputCardContent(
    private val modifier: Modifier, private val dismissCallback: () -> Unit, private val onClick: (String) -> Unit, private val inputText: MutableState<String>, private val tip: String
) {
  @Composable
  operator fun invoke(cardScope: ColumnScope) {
    // The column takes half the available width and 80 percent of the height. The same caller
    // modifier is also applied to the text field below.
    Column(modifier = modifier.fillMaxWidth(0.5f).fillMaxHeight(0.8f).padding(horizontal = 20.dp),
      verticalArrangement = Arrangement.SpaceAround,
      horizontalAlignment = Alignment.CenterHorizontally,
      content = {
        TextField(value = inputText.value, onValueChange = {
          inputText.value = it
        }, modifier = modifier.padding(vertical = 10.dp).fillMaxWidth().padding(horizontal = 20.dp)
          .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.large), placeholder = {
          Text(text = tip)
        }, keyboardActions = KeyboardActions(onDone = {
          onClick(inputText.value)
          dismissCallback()
        }), singleLine = true, colors = TextFieldDefaults.colors(
          focusedContainerColor = Color.Transparent,
          unfocusedContainerColor = Color.Transparent,
          focusedIndicatorColor = Color.Transparent,
          unfocusedIndicatorColor = Color.Transparent,
          disabledIndicatorColor = Color.Transparent
        ))
        Row(modifier = Modifier.width(300.dp).padding(top = 20.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
          // Dismissing leaves inputText unchanged, so any text typed so far stays in the shared
          // state.
          Button(onClick = {
            dismissCallback()
          }, content = `ComposableSingletons$InputDialogsKt`.dismissButtonContent, modifier = Modifier.widthIn(min = 100.dp))
          // The weighted spacer fills the free width of the 300 dp row, which pushes the two
          // buttons to opposite ends.
          Spacer(Modifier.weight(1f))
          Button(onClick = {
            onClick(inputText.value)
            dismissCallback()
          }, content = `ComposableSingletons$InputDialogsKt`.confirmButtonContent, modifier = Modifier.widthIn(min = 100.dp))
        }
      })
  }
}
