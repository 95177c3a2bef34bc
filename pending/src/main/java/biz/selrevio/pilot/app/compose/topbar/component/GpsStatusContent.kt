/*
 * Draws a compact GPS readout from an optional raw GPS message: a fix-type label sits above a
 * satellite icon and the visible satellite count. Tapping anywhere on the column launches a
 * coroutine in the given scope to show the tooltip. The scope must therefore outlive the click,
 * and tooltipState must belong to the tooltip that wraps this content. A null message still
 * renders: the fix-type text receives null and the count shows dashes.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.reebot.unigcs.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import messages.Gps2RawMessage
import flightsetting.ui.ComposeTextUtils

/**
 * All inputs are fixed at construction, so a new GPS message needs a new instance.
 */
internal class GpsStatusContent(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState,
    private val gps2Raw: Gps2RawMessage?
) {
    @Composable
    operator fun invoke() {
        // show() suspends, so it is launched in scope and not called directly from the click
        // handler.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { scope.launch { tooltipState.show() } }
        ) {
            // GPS fix type label
            Text(
                text = ComposeTextUtils.gpsFixTypeText(gps2Raw?.fixType?.value, currentComposer),
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
            )
            Row {
                // With a null contentDescription, the icon carries no accessibility label.
                Icon(
                    painter = painterResource(R.drawable.ic_satellite),
                    contentDescription = null,
                    modifier = Modifier
                        .size(10.dp)
                        .padding(end = 2.dp)
                )
                // Visible satellite count, "--" when there is no GPS data
                Text(
                    text = (gps2Raw?.satellitesVisible ?: "--").toString(),
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
                )
            }
        }
    }
}
