/*
 * Provides shared cancel and confirm button labels as composable lambdas that take a RowScope and
 * ignore it, so they fit row-scoped button content slots.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Each label resolves its string during composition, so it follows the current locale, and uses
 * centered titleSmall text so both buttons match.
 */
internal val cancelButtonText =
        @Composable
        { _: RowScope ->
            Text(text = stringResource(R.string.cancel), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
        }

internal val confirmButtonText =
        @Composable
        { _: RowScope ->
            Text(text = stringResource(R.string.confirm), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
        }
