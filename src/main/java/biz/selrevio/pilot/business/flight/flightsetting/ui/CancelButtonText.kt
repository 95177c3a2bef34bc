/*
 * Holds the cancel label used as row-scoped content, centered and styled with the theme's
 * titleSmall type.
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
 * As a top-level value, every use references this single lambda instance.
 */
val CancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}
