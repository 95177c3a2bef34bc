package app.ui.screens

import android.os.Build
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import components.UpgradeInfoDialog
import components.UpgradeProgressDialog

/**
 * Written for the rebuild (missing from the first commit): the handheld-model checks that the
 * callers make on Build.MODEL. Java callers reach them through SettingsComposablesKt.
 */

/** The 7-inch UniRC7 handhelds: Build.MODEL "Standard_94" or "Pro_94". */
fun isStandard94OrPro94Model(): Boolean = Build.MODEL == "Standard_94" || Build.MODEL == "Pro_94"

/** The 10-inch UniRC10 (A2) handheld. */
fun isStandard10InchA2Model(): Boolean = Build.MODEL == "Standard_A2"

/** The UAV Lite product flavour; this build is the full "uav" product, so never. */
fun isUavLite(): Boolean = false

/** The RC55 handheld: Build.MODEL "00BE". */
fun isModel00BE(): Boolean = Build.MODEL == "00BE"

/**
 * A SIYI handheld ground station, which carries the RCU serial link and so runs the RCU service
 * (MK15, MK32, the 94 models and the 10-inch A2).
 */
fun isLegacyDevice(): Boolean =
    Build.MODEL.contains("MK15") || Build.MODEL.contains("MK32") ||
        isStandard94OrPro94Model() || isStandard10InchA2Model()

/**
 * Whether this handheld runs the remote controller service (BootReceiver starts it at boot when so): the devices that
 * carry the RCU serial link, as MainApplication decides when it makes sure the RCU service runs.
 */
fun isRemoteControlEnabled(): Boolean = isLegacyDevice()

/**
 * Written for the rebuild (missing from the first commit): the tip that a new firmware version is
 * out: the RCU's UpgradeInfoDialog (name and description), whose Upgrade calls [onDismiss] and
 * then [showDownloadDialog]; Cancel and a dismiss call [onDismiss]. [ignoreCheckCallback] is null at its one caller.
 */
@Composable
fun UpgradeTipDialog(
    upgradeInfo: UpgradeInfo,
    onDismiss: () -> Unit,
    ignoreCheckCallback: ((Boolean) -> Unit)? = null,
    showDownloadDialog: () -> Unit,
) {
    UpgradeInfoDialog(upgradeInfo, onDismiss) {
        onDismiss()
        showDownloadDialog()
    }
}

/**
 * Written for the rebuild (missing from the first commit): the firmware download dialog of the
 * flight control settings, the same dialog as the RCU's UpgradeProgressDialog (visible flag,
 * version, progress bar, confirm starts, cancel stops).
 */
@Composable
fun DownloadDialog(
    show: Boolean,
    upgradeInfo: UpgradeInfo? = null,
    downloadProgress: State<Float>? = null,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    UpgradeProgressDialog(show, upgradeInfo, downloadProgress, onConfirm, onDismiss)
}

/**
 * Written for the rebuild (missing from the first commit): a question with two answers. The left
 * button and a dismiss call [onDismissRequest], the right button [confirmButtonOnClick];
 * [dialogHeight], when given, fixes the dialog's height.
 */
@Composable
fun YesNoDialogRow(
    title: String,
    content: String,
    leftButtonText: String,
    rightButtonText: String,
    dialogHeight: Dp? = null,
    onDismissRequest: () -> Unit,
    confirmButtonOnClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = if (dialogHeight != null) Modifier.height(dialogHeight) else Modifier,
        title = { Text(title) },
        text = { Text(content) },
        confirmButton = { TextButton(onClick = confirmButtonOnClick) { Text(rightButtonText) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(leftButtonText) } },
    )
}
