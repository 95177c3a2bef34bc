/*
 * Marks the upgrade as a ground image and queues, rather than runs, a step that opens the file
 * dialog.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class SelectGroundImageAction(private val upgradeType: MutableState<UpgradeType>, private val showFileDialog: MutableState<Boolean>, private val showSkyFirstPendingAction: MutableState<(() -> Unit)?>) :
    () -> Unit {
    override fun invoke() {
        upgradeType.value = UpgradeType.GROUND_IMAGE
        // The dialog opens only when someone invokes this stored lambda; ClearPendingAction
        // discards it instead.
        showSkyFirstPendingAction.value = {
            showFileDialog.value = true
        }
    }}
