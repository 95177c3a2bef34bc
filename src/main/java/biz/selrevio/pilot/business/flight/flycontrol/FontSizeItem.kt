package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize

/**
 * Written for the rebuild (missing from the first commit; FontSizeItemLambda and the OSD settings
 * dialog call it): one font size choice, a radio button drawn at [scale] with the size's name.
 */
@Composable
fun FontSizeItem(
    fontSize: FontSize,
    selected: Boolean,
    onClick: () -> Unit,
    scale: Float,
    enabled: Boolean = true,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick, Modifier.scale(scale), enabled)
        Text(fontSize.name, style = MaterialTheme.typography.labelSmall)
    }
}
