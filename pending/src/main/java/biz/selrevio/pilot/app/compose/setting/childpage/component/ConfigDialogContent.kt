/*
 * Lays out the alarm editing form: name and speech type, then condition and threshold, then the
 * message template, and finally Cancel and Confirm buttons. Edits to name, type, condition and
 * template are written straight into customConfigState as copies of the config, so the caller's
 * state holds the latest choices. The threshold lives as raw text in thresholdState instead, and
 * is only parsed and converted when Confirm is pressed. Cancel just calls onDismiss and does not
 * reset either state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.ui.common.component.ComponentDefaults

import com.reebot.unigcs.R

import app.logfile.SpeedUnit
import alarm.alert.AlarmCondition
import alarm.alert.CustomAlarmConfig
import alarm.alert.SpeechMessageType

@Composable
internal fun ConfigDialogContent(
    context: Context,
    customConfigState: MutableState<CustomAlarmConfig>,
    customBroadcastTypeList: List<SpeechMessageType>,
    conditionList: List<AlarmCondition>,
    thresholdState: MutableState<String>,
    speedUnit: SpeedUnit,
    onDismiss: () -> Unit,
    onConfirm: (CustomAlarmConfig) -> Unit
) {
    // This plain Modifier starts every chain below; each chain builds a new modifier, so one
    // element's padding or size never carries over to another.
    val modifier = Modifier

    // The fixed 320dp height keeps the column the same size whatever the fields contain.
    Column(
        modifier = modifier
            .padding(ComponentDefaults.spacing)
            .height(320.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComponentDefaults.TitleText(
            text = context.getString(R.string.custom_worn),
            modifier = modifier.fillMaxWidth()
        )
        Spacer(modifier = modifier.height(8.dp))
        // Name and speech type split the row equally, through weight(1f) on each.
        Row {
            OutlinedTextField(
                value = customConfigState.value.name,
                onValueChange = { customConfigState.value = customConfigState.value.copy(name = it) },
                modifier = modifier.weight(1f),
                label = { Text(context.getString(R.string.alarm_config_name)) },
                singleLine = true
            )
            Spacer(modifier = modifier.width(8.dp))
            // Names are mapped in the list's order, because the selected index is used directly to
            // look up customBroadcastTypeList.
            val broadcastTypeItems = customBroadcastTypeList.map { it.displayName(context) }
            val selectedBroadcastType = customConfigState.value.type
            DropdownSelector(
                modifier = modifier.weight(1f),
                label = context.getString(R.string.speech_parameter),
                selectedItemName = selectedBroadcastType.displayName(context),
                items = broadcastTypeItems,
                onSelectChange = { index ->
                    customConfigState.value = customConfigState.value.copy(
                        type = customBroadcastTypeList[index]
                    )
                }
            )
        }
        Spacer(modifier = modifier.height(8.dp))
        Row {
            // Conditions are shown by their symbol, and the chosen index is used on conditionList,
            // so this order must match the list's order.
            val items = conditionList.map { it.symbol }
            DropdownSelector(
                modifier = modifier
                    .weight(1f),
                label = context.getString(R.string.speech_condition),
                selectedItemName = customConfigState.value.condition.symbol,
                items = items.toList(),
                onSelectChange = { index ->
                    customConfigState.value = customConfigState.value.copy(
                        condition = conditionList[index]
                    )
                }
            )
            Spacer(modifier = modifier.width(8.dp))
            // Any text is accepted here; a value that is not a number is only handled at Confirm.
            OutlinedTextField(
                value = thresholdState.value,
                onValueChange = { thresholdState.value = it },
                modifier = modifier.weight(1f),
                label = { Text(context.getString(R.string.alarm_threshold)) },
                singleLine = true
            )
        }
        Spacer(modifier = modifier.height(8.dp))
        // This value is read once for this composition, while the template field's change handler
        // reads the state afresh.
        val customConfig = customConfigState.value
        OutlinedTextField(
            value = customConfig.template,
            onValueChange = {
                customConfigState.value = customConfigState.value.copy(template = it)
            },
            modifier = modifier.fillMaxWidth(),
            label = { Text(context.getString(R.string.custom_alarm_info)) },
            singleLine = true
        )
        Spacer(modifier = modifier.height(ComponentDefaults.spacing))
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Button(
                onClick = onDismiss,
                modifier = ComponentDefaults.buttonModifier()
            ) {
                Text(context.getString(R.string.cancel))
            }
            Spacer(modifier = modifier.width(8.dp))
            // Confirm parses the threshold text: "12.5" becomes 12.5f and passes through
            // speedUnit.calThresholdValue, while "" or "abc" give null, so the config's existing
            // threshold is kept. Only the returned copy reaches onConfirm, and customConfigState
            // itself is not updated with the new threshold.
            Button(
                onClick = {
                    val config = customConfigState.value
                    val threshold = thresholdState.value.toFloatOrNull()?.let { speedUnit.calThresholdValue(it) }
                        ?: config.threshold
                    onConfirm(config.copy(threshold = threshold))
                },
                modifier = ComponentDefaults.buttonModifier()
            ) {
                Text(context.getString(R.string.confirm))
            }
        }
    }
}
