/*
 * Supplies the write button label as a RowScope lambda: localized text, centered and in the
 * labelLarge style, with no padding, unlike the cancel-correct label.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

val WriteButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.flight_write),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge
    )
}
