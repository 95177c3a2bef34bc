package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild (missing from the first commit): the bottom sheet of the RCU device
 * info screen that offers the firmware upgrade. Its one button shows [buttonText] and calls
 * [onClick]; closing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FirmwareUpgradeSheet(
    buttonText: String,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(buttonText)
        }
    }
}
