/*
 * Builds the body of the temperature input card: a title, a text field bound to inputText, and a
 * row with Cancel and Confirm buttons. Typing writes straight into the shared inputText state
 * through InputTextChangeHandler. Cancel calls dismissCallback through CancelDialogAction. Confirm
 * hands the current text to ConfirmInputAction, which dismisses and forwards a parsed Float to
 * onClick. The dirty parameter is accepted but not read.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

internal fun InputDialogCardContent(
    inputText: MutableState<String>,
    dismissCallback: () -> Unit,
    dirty: Int,
    onClick: (Float) -> Unit
): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.gimbal_environment_temp),
                modifier = Modifier.padding(bottom = 10.dp),
                style = MaterialTheme.typography.titleSmall
            )
            // The field shows only what inputText holds, so edits appear once
            // InputTextChangeHandler writes them back. remember keyed on inputText keeps one
            // handler across recompositions, and the transparent colors let the rounded
            // primaryContainer background from the modifier show through.
            TextField(
                value = inputText.value,
                onValueChange = remember(inputText) { InputTextChangeHandler(inputText) },
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .width(300.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.large),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            Row(modifier = Modifier.width(300.dp).padding(top = 20.dp)) {
                // Cancel only dismisses and leaves inputText as typed.
                TextButton(
                    onClick = remember(dismissCallback) { CancelDialogAction(dismissCallback) },
                    modifier = Modifier.widthIn(min = 100.dp),
                    content = CancelButtonContent
                )
                // The weighted spacer takes all leftover width of the 300 dp row, pushing Cancel
                // to the left edge and Confirm to the right.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(
                    onClick = remember(inputText, dismissCallback, onClick) {
                        ConfirmInputAction(dismissCallback, onClick, inputText)
                    },
                    modifier = Modifier.widthIn(min = 100.dp),
                    content = ConfirmButtonContent
                )
            }
        }
    }
