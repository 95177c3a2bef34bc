/*
 * Draws a full-width header bar with the localized pre-flight check title centered and a bordered
 * X button pinned to the right edge. Tapping that button calls the caller-supplied onExit
 * callback; the composable keeps no state of its own.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.reebot.unigcs.R

@Composable
fun Top(onExit: () -> Unit) {
    // Background comes before padding in the chain, so the colour spans the full width, including
    // the 8dp inset around the content.
    Box(
        modifier = Modifier
            .background(color=MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // Both children are aligned inside the same Box, so the title centers across the whole
        // width rather than in the space beside the button.
        Text(
            text = LocalContext.current.getString(R.string.pre_flight_check),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary,
        )
        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .border(1.dp, MaterialTheme.colorScheme.primary,shape = MaterialTheme.shapes.small)
                .clickable(enabled = true, onClick = onExit)
        ) {
            // The inner Text's padding of 12dp horizontal and 4dp vertical sets the size of the
            // bordered, clickable box around the X.
            Text(
                text = "X",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
