/*
 * Draws a full-width row with a quality icon and the quality number, both sorted into the same
 * three bands: below 5, 5 to 10, and 11 or more. Tapping the row runs ShowTooltipAction2, which
 * shows the given tooltip by launching a coroutine in the caller's scope.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.loadResourcePainter
import resources.loadResourceColor
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QualityIndicator(
    quality: Int,
    tooltipState: TooltipState,
    scope: CoroutineScope
) {
    // clickable comes after fillMaxWidth, so the whole row width can be tapped, not only the icon
    // and the text.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = ShowTooltipAction2(scope, tooltipState)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // These thresholds must stay in step with the text colour below. For example, quality 7
        // fails the first test and passes the second, so it gets the yellow icon and the
        // sigh_medium colour. Negative values fall into the lowest band.
        if (quality < 5) {
            Image(
                painter = loadResourcePainter(R.drawable.ic_rc_quality_red),
                contentDescription = null,
                modifier = Modifier.size(width = 14.dp, height = 10.dp)
            )
        } else if (quality < 11) {
            Image(
                painter = loadResourcePainter(R.drawable.ic_rc_quality_yellow),
                contentDescription = null,
                modifier = Modifier.size(width = 14.dp, height = 10.dp)
            )
        } else {
            Image(
                painter = loadResourcePainter(R.drawable.ic_rc_quality_green),
                contentDescription = null,
                modifier = Modifier.size(width = 14.dp, height = 10.dp)
            )
        }
        Text(
            text = quality.toString(),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = when {
                    // These are the same bands as the icon: quality 4 gives sigh_weak and quality
                    // 11 gives sigh_strong.
                    quality < 5 -> loadResourceColor(R.color.sigh_weak)
                    quality < 11 -> loadResourceColor(R.color.sigh_medium)
                    else -> loadResourceColor(R.color.sigh_strong)
                }
            )
        )
    }
}
