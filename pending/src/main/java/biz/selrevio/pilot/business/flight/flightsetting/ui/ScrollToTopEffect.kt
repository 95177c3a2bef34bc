package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.e0_2
import androidx.compose.foundation.lazy.n0_2
import androidx.compose.foundation.lazy.r0_2

/**
 * 列表副作用。
 *
 * 列表中有项时，滚动到第一项。
 */
suspend fun ScrollToTopEffect(scrollState: r0_2) {
    // If j is zero or negative, the list is left untouched.
    if ((scrollState.j() as e0_2).j > 0) {
        val scrollBlock = n0_2(scrollState, 0, 0, null)
        // This suspends until the scroll ends. A mutation of higher priority, such as user input,
        // can cancel it.
        scrollState.e(
            MutatePriority.Default,
            scrollBlock,
        )
    }
}
