/*
 * Adapts ComposeTextUtils.ActionButton to a (Composer?, Int) function, forwarding onClick and the
 * stored changed value.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils

class ActionButtonContent(
    private val onClick: () -> Unit,
    private val changed: Int
): (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, i: Int) {
        // The i argument is unused, and changed gets its lowest bit set, so 4 is passed as 5.
        ComposeTextUtils.ActionButton(onClick, composer, y_2.r(changed or 1))
    }
}
