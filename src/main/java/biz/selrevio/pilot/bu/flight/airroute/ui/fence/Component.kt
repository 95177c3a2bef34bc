/*
 * Shows a modal upload dialog with a title, a status line, a progress bar and one button. While
 * message is blank it shows inProgressMessage with a cancel button. Once the caller passes a
 * non-blank message, that text replaces it, the button switches to onConfirm, and onConfirm also
 * fires by itself one second later. onPreMethod runs when the dialog enters composition.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay

@Composable
fun FenceUploadDialog(
    modifier: Modifier = Modifier.size(300.dp, 200.dp),
    title: String,
    progress: Int,
    inProgressMessage: String,
    message: String,
    onPreMethod: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Keying on Unit runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        onPreMethod()
    }

    // Once a final message is shown, confirm automatically after a short delay
    LaunchedEffect(key1 = message) {
        // The effect restarts whenever message changes, so a new message within the second cancels
        // the pending delay and starts a fresh one.
        if (message.isNotBlank()) {
            delay(1000)
            onConfirm()
        }
    }

    // The empty dismiss handler keeps back presses and outside taps from closing the dialog, so
    // only the caller can remove it.
    Dialog(onDismissRequest = {}) {
        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.small
        ) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium
                )
                if (message.isNotBlank()) {
                    Text(
                        text = message, style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    Text(
                        text = inProgressMessage, style = MaterialTheme.typography.bodyMedium
                    )
                }

                // progress is read as a percentage, so 45 fills 0.45 of the bar.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    progress = { progress / 100f },
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // This is the same blank test as the status text above, so the button always
                    // matches the message being shown.
                    if (message.isBlank()) {
                        TextButton(onClick = { onCancel() }, modifier = Modifier.size(96.dp)) {
                            Text(text = "取消")
                        }
                    } else {
                        TextButton(onClick = { onConfirm() }, modifier = Modifier.size(96.dp)) {
                            Text(text = "确定")
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewClearMissionConfirm() {
}
