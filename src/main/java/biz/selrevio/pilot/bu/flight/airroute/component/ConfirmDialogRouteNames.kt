package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.runtime.Composable

// Written for the rebuild: the form of ConfirmDialog the fence library page calls (a message
// without a title; dismissing is cancelling).

/** ConfirmDialog with no title, [message] as its text and [onDismiss] as its cancel. */
@Composable
fun ConfirmDialog(
    message: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    ConfirmDialog(title = null, message = message, onConfirm = onConfirm, onCancel = onDismiss)
}
