/*
 * Wraps a dismiss callback as a composable lambda that shows DismissibleDialog and passes the
 * callback to it.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composable
import dialog.DismissibleDialog

private class DismissDialogContent2(
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        DismissibleDialog(onDismiss)
    }
}
