/*
 * Wraps ConfirmationDialog in a composable lambda so the dismiss and confirm callbacks can be
 * supplied before composition.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.Composable
import screens.ConfirmationDialog

fun ConfirmationDialogContent(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
): @Composable () -> Unit = {
        ConfirmationDialog(onDismissRequest, onConfirmation)
}
