/*
 * A composable body that draws nothing. If the flag test matches and the composer is skipping, it
 * jumps to the group end.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer

/**
 * 空的 Composable 内容
 */
object EmptyComposable : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 0x2) {
        if (composer.skipping) {
        composer.skipToGroupEnd()
    }
        }
    }
}
