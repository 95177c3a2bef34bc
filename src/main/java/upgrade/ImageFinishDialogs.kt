package upgrade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.DismissRequestAction
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.FlyTransProgressContent
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.TransferCompleteCheck
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.TransferCompleteHandler
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.UpgradeScaffoldContent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

/*
 * Written for the rebuild (missing from the first commit): the progress dialogs of the two image
 * transmitter upgrades that DeviceInfoScreen shows after an upgrade starts, assembled from their
 * first-commit pieces (progress card, completion check). Like the MCU one (hub Q) they cannot be
 * closed by back press or an outside tap.
 */

/** Ground image transmitter: the ground transfer's progress; once it completes outside upgrade mode the device is checked again. */
@Composable
fun GroundImageFinishDialog(onDismiss: () -> Unit) {
    val viewModel = hiltViewModel<DeviceInfoViewModel>()
    val groundTransProgress = viewModel.groundProgressState.collectAsState()
    val upgradeMode = viewModel.upgradeMode.collectAsState()
    // Keyed on the progress value, so each new value runs the check again.
    LaunchedEffect(groundTransProgress.value) {
        TransferCompleteCheck(viewModel, groundTransProgress, upgradeMode)(this)
    }
    Dialog(
        onDismissRequest = remember(onDismiss) { DismissRequestAction(onDismiss) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        UpgradeScaffoldContent(groundTransProgress, upgradeMode)()
    }
}

/** Sky (air unit) image transmitter: the sky transfer's progress; once it completes outside upgrade mode the device info is polled. */
@Composable
fun SkyImageFinishDialog(onDismiss: () -> Unit) {
    val viewModel = hiltViewModel<DeviceInfoViewModel>()
    val flyTransProgress = viewModel.flyProgressState.collectAsState()
    val upgradeMode = viewModel.upgradeMode.collectAsState()
    LaunchedEffect(flyTransProgress.value) {
        TransferCompleteHandler(viewModel, flyTransProgress, upgradeMode)(this)
    }
    Dialog(
        onDismissRequest = remember(onDismiss) { DismissRequestAction(onDismiss) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        FlyTransProgressContent(flyTransProgress, upgradeMode)(currentComposer, 0)
    }
}
