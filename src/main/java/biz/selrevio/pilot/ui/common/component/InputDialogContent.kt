/*
 * Renders a single-line input dialog body: a title, a borderless text field bound to inputText,
 * and a cancel/OK row. inputText is state owned by the caller; the field writes into it through
 * InputTextSetter and OK reads its current value. Cancel only dismisses, while OK may dismiss
 * first and then passes the text on.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

class InputDialogContent(
    private val title: String,
    private val inputText: MutableState<String>,
    private val tip: String,
    private val dismissCallback: () -> Unit,
    private val confirmToClose: Boolean,
    private val confirmCallback: (input: String) -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        val spacing = CommonComponent.defaultSpacing
        Column(
            modifier = Modifier.padding(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CommonComponent.TitleText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
            )
            // Every container and border colour is transparent, so only the primaryContainer
            // background in the large shape shows and the field looks filled rather than outlined.
            OutlinedTextField(
                value = inputText.value,
                onValueChange = remember(inputText) { InputTextSetter(inputText) },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.large),
                placeholder = { Text(text = tip) },
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent,
                ),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                TextButton(
                    onClick = remember(dismissCallback) { DismissCallbackWrapper(dismissCallback) },
                    modifier = CommonComponent.defaultWidthModifier(),
                ) {
                    // android.R.string.cancel and ok are platform strings, so these labels follow
                    // the device language without app resources.
                    Text(text = stringResource(id = android.R.string.cancel))
                }
                // The weighted spacer takes all leftover width, pushing Cancel to the start edge
                // and OK to the end edge.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                // When confirmToClose is true, dismissCallback runs before confirmCallback; the
                // text is read from inputText at click time, not when the button was composed.
                TextButton(
                    onClick = {
                        if (confirmToClose) dismissCallback()
                        confirmCallback(inputText.value)
                    },
                    modifier = CommonComponent.defaultWidthModifier(),
                ) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            }
        }
    }
}
