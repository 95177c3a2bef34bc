/*
 * Hands the composer to r7.b_2.G1 together with the captured `$changed` flags, forced to have bit
 * 0 set and passed through y_2.r.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer

class MissParamListContentRecomposer constructor(private val `$changed`: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        r7.b_2.G1(composer, androidx.compose.runtime.y_2.r(`$changed` or 1))
    }
}
