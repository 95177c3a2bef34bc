/*
 * Renders one single-line, ellipsised text row of a wheel picker inside a lazy list. The row's
 * text is picked from items by wrapping pageIndex around the list size. Each row reports its
 * layout through an ItemHeightUpdater tied to itemHeightPixels.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.v1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * One row of the wheel picker; the items repeat cyclically by index.
 */
class LazyItemText(
    private val itemHeightPixels: v1_2,
    private val textModifier: Modifier,
    private val textStyle: TextStyle,
    private val fillAmount: Int,
    private val items: List<String>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, pageIndex: Int, composer: Composer, flags: Int) {
        var indexFlags = flags
        // If the index bits under 0x70 are unset, it adds 32 when pageIndex changed and 16
        // otherwise.
        if (indexFlags and 0x70 == 0) indexFlags = indexFlags or (if (composer.changed(pageIndex)) 32 else 16)
        // A skipping composer with these flags equal to 0x90 leaves the previous row in place.
        if (indexFlags and 0x2D1 == 0x90 && composer.skipping) { composer.skipToGroupEnd(); return }
        // The modulo wraps the index, so with 3 items pageIndex 7 shows items[1]; an empty items
        // list makes the modulo throw ArithmeticException.
        val item = items[pageIndex % items.size]
        val heightMeasurer = remember(itemHeightPixels) { ItemHeightUpdater(itemHeightPixels) }
        // The onGloballyPositioned callback comes before textModifier in the chain.
        val modifier = Modifier.Companion.onGloballyPositioned(heightMeasurer).then(textModifier)
        Text(text = item, modifier = modifier, overflow = TextOverflow.Companion.Ellipsis, maxLines = 1, style = textStyle)
    }
}
