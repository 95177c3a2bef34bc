/*
 * Shows a full-height row holding the labelMedium text Vibe. Clicking the row calls invoke on a
 * ShowTooltipSecondAction built from the given coroutine scope and tooltip state.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class VibeLabelContent(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(onClick = ShowTooltipSecondAction(scope, tooltipState)::invoke),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Vibe",
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
