/*
 * Opens a dialog for editing one custom alarm config, offering every SpeechMessageType and
 * AlarmCondition entry as choices. It keeps the config and its threshold text as two remembered
 * states and passes both, along with the callbacks, to ConfigDialogSurface.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog

import alarm.alert.AlarmCondition
import alarm.alert.CustomAlarmConfig
import alarm.alert.SpeechMessageType
import app.logfile.SpeedUnit

@Composable
fun AlarmConfigDialogContent(
    customAlarmConfig: CustomAlarmConfig,
    speedUnit: SpeedUnit,
    onConfirm: (CustomAlarmConfig) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // remember has no key, so a new customAlarmConfig passed in on recomposition does not reset
    // the edits already made.
    val customConfigState = remember { mutableStateOf(customAlarmConfig) }
    val thresholdState = remember { mutableStateOf(customAlarmConfig.threshold.toString()) }
    Dialog(onDismissRequest = onDismiss) {
        ConfigDialogSurface(
            context,
            customConfigState,
            SpeechMessageType.entries,
            AlarmCondition.entries,
            thresholdState,
            speedUnit,
            onDismiss,
            onConfirm
        )
    }
}
