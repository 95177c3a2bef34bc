/*
 * Forwards item, dropItems, actionBack and the p argument to g_2.A, passing changed with bit 0 set
 * through y_2.r; p2 goes unused.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import messages.EscNode
import org.slf4j.helpers.g_2

class ItemSelectorContent(
    val item: EscNode,
    val dropItems: Array<String>,
    val actionBack: (Int) -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(p1: p, p2: Int) {
        g_2.A(item, dropItems, actionBack, p1, y_2.r(changed or 0b1))
    }
}
