package common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
 * Written for the rebuild (missing from the first commit): a titled number field of the battery
 * settings (capacity, failsafe voltages, arm voltage, measured voltage and current). The field
 * shows [value]; the entered text goes to [onValueChange] as a Float when the input is done, and
 * text that is not a number is dropped.
 */
@Composable
fun NumberInputItem(
    modifier: Modifier,
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Restarts from the shown value whenever the value changes from outside.
    val text = remember(value) { mutableStateOf(value.toString()) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(end = 8.dp))
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                text.value.toFloatOrNull()?.let(onValueChange)
                focusManager.clearFocus()
            }),
        )
    }
}
