/*
 * Singleton composable that draws the localized cancel string as centered text, for use as a label
 * wherever one is needed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

object CancelLabelContent {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.cancel),
            textAlign = TextAlign.Center
        )
    }
}
