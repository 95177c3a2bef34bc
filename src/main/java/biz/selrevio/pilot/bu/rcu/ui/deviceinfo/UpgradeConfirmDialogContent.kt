/*
 * Composable lambda that shows UpgradeConfirmDialog for one upgrade type fixed at construction,
 * passing the dismiss and confirm callbacks through.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composable

private class UpgradeConfirmDialogContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val upgradeType: UpgradeType
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        UpgradeConfirmDialog(
            onDismiss,
            onConfirm,
            upgradeType
        )
    }
}
