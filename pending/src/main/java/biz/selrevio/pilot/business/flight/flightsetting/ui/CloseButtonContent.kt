/*
 * Draws a close-button label: one Text holding the flight_close string in the shared title style.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import com.reebot.unigcs.R

object CloseButtonContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            thisButton: RowScope,
            p1: Composer,
            i: Int
        ) {
            // With i = 16, 16 and 0x51 is 16, so a skipping composer jumps past the Text; with i =
            // 17 the result is 17 and the label is drawn.
            if ((i and 0x51) == 16) {
                if (p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
            }
            Text(
                text = stringResource(R.string.flight_close),
                style = ComponentDefaults.getTitleStyle()
            )
        }
    }
