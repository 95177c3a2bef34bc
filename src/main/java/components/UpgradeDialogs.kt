package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the firmware upgrade offer. It shows
 * the new version's name and description; Upgrade calls [onConfirm], Cancel and a dismiss call
 * [onDismiss].
 */
@Composable
fun UpgradeInfoDialog(
    upgradeInfo: UpgradeInfo,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(upgradeInfo.versionName) },
        text = { Text(upgradeInfo.description) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.btn_upgrade)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * Written for the rebuild (missing from the first commit): the firmware download dialog. While
 * [visible] it shows the version of [upgradeInfo] and a bar of [progress] (0 to 1); Confirm calls
 * [onConfirm], Cancel and a dismiss call [onCancel]. Hidden, it draws nothing.
 */
@Composable
fun UpgradeProgressDialog(
    visible: Boolean,
    upgradeInfo: UpgradeInfo? = null,
    progress: State<Float>? = null,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(upgradeInfo?.versionName ?: "") },
        text = {
            Column {
                Text(upgradeInfo?.description ?: "")
                Spacer(Modifier.height(8.dp))
                LinearProgressIndicator(progress = { progress?.value ?: 0f }, modifier = Modifier.fillMaxWidth())
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}
