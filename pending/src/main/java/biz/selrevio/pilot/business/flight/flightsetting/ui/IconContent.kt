/*
 * Callable object that draws an icon with no content description, tinted with the current local
 * content color.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable

internal object IconContent {
    @Composable
    operator fun invoke() {
        Icon(org.slf4j.helpers.g_2.F0(), null, tint = LocalContentColor.current)
    }
}
