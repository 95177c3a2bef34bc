/*
 * Builds the body of a warning card as a ColumnScope content lambda: the warning text, a "don't
 * remind again" checkbox row and a confirm button. The checkbox reads and writes checkState
 * directly, so its tick lives in state owned by the caller. The button hands the current tick to
 * sureCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

fun WarningCardContent(
    sureCallback: (Boolean) -> Unit,
    checkState: MutableState<Boolean>,
    dirty: Int,
): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp, 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Warning
            Text(
                text = stringResource(R.string.flight_param_warning),
                style = MaterialTheme.typography.bodySmall
            )

            // The row takes 60% of the width, so the label and checkbox stay together inside the
            // centred column.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth(0.6f)) {
                Text(
                    text = stringResource(R.string.exit_app_not_remind),
                    style = MaterialTheme.typography.labelSmall
                )
                /* 不再提醒 */
                Checkbox(
                    checked = checkState.value,
                    onCheckedChange = { checkState.value = it }
                )

            }

            // The checkbox value is read at click time, so a tick placed just before pressing is
            // what sureCallback receives.
            Button(
                onClick = { sureCallback(checkState.value) }
            ) {
                Text(
                    text = stringResource(R.string.compass_calibration_finish)
                )
            }
        }
}
