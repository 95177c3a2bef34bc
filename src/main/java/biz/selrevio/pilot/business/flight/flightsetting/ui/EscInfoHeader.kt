/*
 * Draws the header row of a table of ESC values. It has five centred small labels in equal columns
 * on the surfaceVariant background. It is declared on LazyItemScope so it can be placed as a lazy
 * list item, but its body uses nothing from that scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

@Composable
fun LazyItemScope.EscInfoHeader() {
    // fillMaxWidth(1.0f) makes the row span the full width it is given. The weighted columns then
    // share that full width instead of the width of their text.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .fillMaxWidth(1.0f)
    ) {
        // Each of the five labels has weight 1.0 with fill set to true, so every column gets an
        // equal fifth of the row. For example, in a 500 dp row each label is 100 dp wide, whatever
        // the text length.
        Text(
            text = stringResource(R.string.flight_esc_name),
            modifier = Modifier.weight(1.0f, true),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = stringResource(R.string.flight_esc_curr),
            modifier = Modifier.weight(1.0f, true),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = stringResource(R.string.flight_esc_rpm),
            modifier = Modifier.weight(1.0f, true),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = stringResource(R.string.flight_esc_temp),
            modifier = Modifier.weight(1.0f, true),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
        // The last column; the order of the five string resources here sets the left-to-right
        // column order.
        Text(
            text = stringResource(R.string.flight_esc_volt),
            modifier = Modifier.weight(1.0f, true),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
