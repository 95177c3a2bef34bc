/*
 * Returns a ColumnScope composable lambda for a warning card holding one full-width row, with the
 * obstacle-avoidance warning text on the left and a small close icon button on the right. The text
 * uses the error-container foreground color. The lambda keeps no state of its own; it only passes
 * the shared showWarningDialog flag to ShowWarningAction, which the button runs on click.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

// 卡片内容：避障告警文字与右侧按钮
fun ObstacleWarningCard(showWarningDialog: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width left after the 20dp button, so long warning text
            // wraps instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.obstacle_avoidance_flight_check_warning),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // remember keyed on showWarningDialog reuses one handler instance across
            // recompositions.
            IconButton(
                onClick = remember(showWarningDialog) { ShowWarningAction(showWarningDialog) },
                modifier = Modifier.size(20.dp),
            ) {
                // A null contentDescription gives accessibility services no label for this icon.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
}
