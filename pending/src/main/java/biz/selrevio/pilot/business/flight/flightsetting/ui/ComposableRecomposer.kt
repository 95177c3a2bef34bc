/*
 * Invoking passes the composer and y_2.r of changed with bit 0 set (4 becomes 5) to g_2.y,
 * ignoring its own Int.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer

class ComposableRecomposer(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        org.slf4j.helpers.g_2.y(
            composer,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
