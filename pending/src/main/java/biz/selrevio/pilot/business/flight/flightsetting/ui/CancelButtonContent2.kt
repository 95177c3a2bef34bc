package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

object CancelButtonContent2 : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            thisButton: RowScope,
            p1: Composer,
            i: Int
        ) {
            // When this flag test passes and the composer is skipping, the group is skipped.
            // Otherwise the cancel label is drawn centred in the button row.
            if ((i and 0x51) == 16) {
                if (p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
            }
            Text(
                text = stringResource(R.string.cancel),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.i
            )
        }
    }
