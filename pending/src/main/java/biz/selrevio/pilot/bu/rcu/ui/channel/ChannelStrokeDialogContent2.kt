/*
 * Shows a card for editing a channel's minimum, middle and maximum stroke, checks the values, and
 * applies them through the view model. ChannelStrokeDialogContent2 connects three caller-owned
 * text states to the stateless ChannelStrokeCard, which draws the inputs and buttons and passes
 * edits and clicks back. On confirm, each text is parsed to an Int, falling back to the current
 * ChannelInfo value, and checked against its range. Only when all three pass is the dialog
 * dismissed, StrokeUpdateAction run, and a success or failure analytics event reported.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.rcu.model.ChannelInfo
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.StrokeUpdateAction
import com.reebot.unigcs.R

/**
 * The caller owns the three MutableState strings and decides their starting text; edits are
 * written straight back into them.
 */
@Composable
fun ChannelStrokeDialogContent2(
    min: MutableState<String>,
    mid: MutableState<String>,
    max: MutableState<String>,
    onDismiss: () -> Unit,
    strokeInfo: ChannelInfo,
    context: Context,
    viewModel: ChannelViewModel
) {
    ChannelStrokeCard(
        minValue = min.value,
        midValue = mid.value,
        maxValue = max.value,
        onMinChange = { min.value = it },
        onMidChange = { mid.value = it },
        onMaxChange = { max.value = it },
        onDismiss = onDismiss,
        onConfirm = {
            val newMin = min.value.toIntOrNull() ?: strokeInfo.min
            val newMid = mid.value.toIntOrNull() ?: strokeInfo.mid
            val newMax = max.value.toIntOrNull() ?: strokeInfo.max

            if (newMin !in 500..1500) {
                // Blank or non-numeric text falls back to the current value, so an empty min field
                // with strokeInfo.min of 1000 passes as 1000. Ranges are inclusive, so 500 and
                // 1500 are accepted, while 400 shows this toast.
                Toast.makeText(
                    context, String.format(context.getString(R.string.rcu_invalid_min_trip), 500, 1500), Toast.LENGTH_SHORT
                ).show()
                // This returns from the confirm lambda only, so the dialog stays open for the user
                // to correct the value.
                return@ChannelStrokeCard
            }
            if (newMid !in -500..500) {
                // Checks stop at the first failing value, so only one toast is shown per click.
                Toast.makeText(
                    context, String.format(context.getString(R.string.rcu_invalid_middle_trip), -500, 500), Toast.LENGTH_SHORT
                ).show()
                return@ChannelStrokeCard
            }
            if (newMax !in 1500..2500) {
                // Each value is checked alone against its own range, so min and max can both be
                // 1500.
                Toast.makeText(
                    context, String.format(context.getString(R.string.rcu_invalid_max_trip), 1500, +2500), Toast.LENGTH_SHORT
                ).show()
                return@ChannelStrokeCard
            }

            onDismiss()
            val eventName = "CHANNEL_${strokeInfo.channel.name}: min=$newMin, mid=$newMid, max=$newMax"
            try {
                // 执行通道行程设置
                StrokeUpdateAction(strokeInfo.channel, newMin, newMid, newMax, viewModel).invoke()
                // 上报行程设置成功事件
                viewModel.eventReportHandle.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        eventData = mapOf(
                            "channel" to strokeInfo.channel,
                            "min" to newMin,
                            "mid" to newMid,
                            "max" to newMax
                        )
                    ), RCEvent.EventType.CHANNEL_STROKE_SET.value
                )
            } catch (e: Exception) {
                // 上报行程设置失败事件
                viewModel.eventReportHandle.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.FAIL,
                        eventData = mapOf(
                            "settingType" to "channel_stroke",
                            "targetValue" to eventName,
                            "errorCode" to e.javaClass.simpleName,
                            "errorMsg" to e.message
                        )
                    ), RCEvent.EventType.SETTING_FAILED.value
                )
            }
        }
    )
}

/**
 * Holds no state of its own: it shows the strings it is given and forwards each change or click to
 * the callbacks.
 */
@Composable
private fun ChannelStrokeCard(
    minValue: String,
    midValue: String,
    maxValue: String,
    onMinChange: (String) -> Unit,
    onMidChange: (String) -> Unit,
    onMaxChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Card {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Min / middle / max stroke inputs
            StrokeInputField(stringResource(R.string.rcu_trip_min), minValue, onMinChange)
            StrokeInputField(stringResource(R.string.rcu_trip_middle), midValue, onMidChange)
            StrokeInputField(stringResource(R.string.rcu_trip_max), maxValue, onMaxChange)
            Row {
                // Cancel only dismisses and leaves the typed text in the caller's state.
                Button(onClick = { onDismiss() }) {
                    Text(stringResource(R.string.cancel))
                }
                // The weighted spacer pushes Cancel to the left edge and OK to the right edge of
                // the row.
                Spacer(Modifier.weight(1f))
                // Checking and dismissal both happen inside onConfirm, so the card closes only
                // after valid input.
                Button(onClick = onConfirm) {
                    Text(stringResource(R.string.set_btn_ok))
                }
            }
        }
    }
}
