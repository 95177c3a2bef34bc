/*
 * Holds two composable labels with a RowScope receiver, each built once, that center a localized
 * string in the titleSmall style of the current MaterialTheme.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.reebot.unigcs.R

object ComposableSingletonsContinueFlyKt {

    /**
     * TextAlign.Center only centers lines within the Text's own width; placing the Text inside the
     * row is left to the caller.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.start_anew),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
