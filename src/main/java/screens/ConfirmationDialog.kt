package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import biz.selrevio.pilot.app.compose.ConfirmCardContent

/**
 * Written for the rebuild (missing from the first commit): the overlay permission dialog
 * (ConfirmCardContent: the message and one confirm button, which runs [onConfirmation]); a
 * dismiss calls [onDismissRequest].
 */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    Dialog(onDismissRequest, content = ConfirmCardContent(onConfirmation))
}
