package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.runtime.Composable
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import screens.ControlProtectDialog

// Runs ControlProtectDialog again with the same arguments when its scope is recomposed.
internal fun protectInputDialogContent(
    info: OOCProtectInfo,
    minInput: Int,
    maxInput: Int,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    ControlProtectDialog(info, minInput, maxInput, onDismiss)
}
