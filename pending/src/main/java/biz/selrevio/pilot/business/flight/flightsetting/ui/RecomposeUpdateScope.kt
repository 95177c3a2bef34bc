/*
 * Re-invokes Content with the saved changed value, its lowest bit forced on and passed through
 * updateChangedFlags, so that scope can recompose by itself.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * ScopeUpdateScope 重组作用域
 */
class RecomposeUpdateScope(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        value: Int
    ) {
        Content(composer, updateChangedFlags(changed or 1))
    }
}
