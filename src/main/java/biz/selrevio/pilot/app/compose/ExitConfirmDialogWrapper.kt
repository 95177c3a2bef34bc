/*
 * Returns a composable lambda that shows ConfirmDialog with both callbacks passed through
 * unchanged.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.Composable
import app.ui.screens.ConfirmDialog

fun ExitConfirmDialogWrapper(
    onDismissRequest: () -> Unit,
    onConfirmation: (Boolean) -> Unit,
): @Composable () -> Unit = {
        ConfirmDialog(onDismissRequest, onConfirmation)
}
