/*
 * Provides button content as a RowScope composable lambda: a single cancel label in the theme's
 * titleSmall style.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Because this is a top-level val, every button that uses it shares the same lambda instance.
 */
val CancelButtonContent2: @Composable RowScope.() -> Unit = {
            // The cancel label is drawn centred in the button row.
            Text(
                text = stringResource(R.string.cancel),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
    }
