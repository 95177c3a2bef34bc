/*
 * Supplies the item section of a lazy list: each call builds a LazyItemText from the captured
 * height, modifier, style, dirty flags and items, then hands it to h0_2.a together with the item
 * count.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.v1_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.y1_2

class ListItemsContent(
    private val listScrollCount: Int,
    private val itemHeightPixels: v1_2,
    private val textModifier: s_2,
    private val textStyle: y1_2,
    private val dirty: Int,
    private val items: List<String?>?
) : Function1<h0_2, Unit> {

    override fun invoke(lazyColumn: h0_2) {
        // The count comes from listScrollCount rather than items.size, so the two can differ, and
        // items may even be null.
        val count = listScrollCount
        val itemContent = LazyItemText(
            itemHeightPixels,
            textModifier,
            textStyle,
            dirty,
            items
        )
        // LazyItemText is wrapped in g_2 with true and a fixed key before the call; the null and
        // the trailing 6 are passed through unchanged.
        h0_2.a(
            lazyColumn,
            count,
            null,
            g_2(true, 828741048, itemContent),
            6
        )
    }
}
