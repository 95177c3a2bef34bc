package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.x1
import org.slf4j.helpers.g_2

class DropdownItemsMenu(
    private val dataMap: Map<out Any, String>,
    private val width: Float,
    private val onClick: (Any) -> Unit,
    private val expanded: x1<Boolean>
) : (h0_2, p, Int) -> Unit {
    override fun invoke(p1: h0_2, p2: p, p3: Int) {
        // Builds one row per entry, in the map's iteration order, each row width wide. An empty
        // map gives no rows. The click action receives the whole entry together with onClick and
        // expanded.
        for(entry in dataMap.entries){
            val value = entry.value
            g_2.v(
                q3_2.u(
                    androidx.compose.ui.p.b,
                    width
                ),
                null,
                value,
                0L,
                DropdownItemClick3(
                    onClick = onClick,
                    item = entry,
                    expanded = expanded
                ),
                p2,
                0,
                10
            )
        }
    }
}
