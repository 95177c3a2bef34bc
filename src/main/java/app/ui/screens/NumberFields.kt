package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild: the titled number field the battery failsafe screen (org.slf4j.helpers c0) calls, which the
 * shrunk build had merged into this package's app helper class.
 */
object NumberFields {
    /**
     * A titled one-line number field: shows [value], and hands the entered text to [onValueChange] when the input is
     * done; [unit], when given, follows the field.
     */
    @Composable
    fun TitledNumberField(
        modifier: Modifier,
        readOnly: Boolean,
        title: String,
        value: String,
        inputModifier: Modifier,
        unit: String?,
        onValueChange: (String) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        // Restarts from the shown value whenever the value changes from outside.
        val text = remember(value) { mutableStateOf(value) }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.padding(end = 8.dp), style = MaterialTheme.typography.labelSmall)
            BasicTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = inputModifier,
                readOnly = readOnly,
                singleLine = true,
                textStyle = MaterialTheme.typography.labelSmall,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    onValueChange(text.value)
                    focusManager.clearFocus()
                }),
            )
            if (unit != null) Text(unit, style = MaterialTheme.typography.labelSmall)
        }
    }
}
