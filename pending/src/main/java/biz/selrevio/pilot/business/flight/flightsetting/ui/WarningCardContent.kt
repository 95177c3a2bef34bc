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
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

class WarningCardContent(
    private val sureCallback: (Boolean) -> Unit,
    private val checkState: MutableState<Boolean>,
    private val dirty: Int,
) : (ColumnScope, Composer?, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer?, changed: Int) {
        // Skips only when the bits masked by 0x51 equal 0x10 and the composer allows it; composer
        // must be non-null once that first test passes.
        if ((changed and 0x51) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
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
                style = z_2.L(composer).l
            )

            // The row takes 60% of the width and is centred by the column.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth(0.6f)) {
                Text(
                    text = stringResource(R.string.exit_app_not_remind),
                    style = z_2.L(composer).o
                )
                /* 不再提醒 */
                Checkbox(
                    checked = checkState.value,
                    onCheckedChange = { checkState.value = it }
                )

            }

            Button(
                onClick = { sureCallback(checkState.value) }
            ) {
                Text(
                    text = stringResource(R.string.compass_calibration_finish)
                )
            }
        }
    }
}
