/*
 * Frames the alarm form in a Card using the medium dialog modifier and dialog shape, passing every
 * argument unchanged to ConfigDialogContent. It holds no state of its own, so the MutableStates it
 * receives are the same objects the caller remembered and the form edits.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import android.content.Context

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.ui.common.component.ComponentSize
import biz.selrevio.pilot.ui.common.component.ComponentDefaults

import app.logfile.SpeedUnit
import alarm.alert.AlarmCondition
import alarm.alert.CustomAlarmConfig
import alarm.alert.SpeechMessageType

@Composable
internal fun ConfigDialogSurface(
    context: Context,
    customConfigState: MutableState<CustomAlarmConfig>,
    customBroadcastTypeList: List<SpeechMessageType>,
    conditionList: List<AlarmCondition>,
    thresholdState: MutableState<String>,
    speedUnit: SpeedUnit,
    onDismiss: () -> Unit,
    onConfirm: (CustomAlarmConfig) -> Unit
) {
    Card(
        modifier = ComponentDefaults.dialogModifier(ComponentSize.MEDIUM),
        shape = ComponentDefaults.dialogShape()
    ) {
        // The arguments are positional and must follow ConfigDialogContent's parameter order.
        ConfigDialogContent(
            context,
            customConfigState,
            customBroadcastTypeList,
            conditionList,
            thresholdState,
            speedUnit,
            onDismiss,
            onConfirm
        )
    }
}
