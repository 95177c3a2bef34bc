package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import biz.selrevio.pilot.app.compose.ExitConfirmDialogContent

/**
 * Written for the rebuild (missing from the first commit): the exit confirmation dialog
 * (ExitConfirmDialogContent: question, "don't ask again" box, cancel and confirm); confirm hands
 * the box's state to [onConfirmation], cancel and a dismiss call [onDismissRequest].
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: (Boolean) -> Unit,
) {
    val checkState = remember { mutableStateOf(false) }
    Dialog(onDismissRequest, content = ExitConfirmDialogContent(checkState, onDismissRequest, onConfirmation))
}
