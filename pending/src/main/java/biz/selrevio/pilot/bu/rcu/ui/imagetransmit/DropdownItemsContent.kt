/*
 * Emits one row per string in items, each through g_2.v with a 100 modifier from q3_2.u. Every row
 * gets a remembered SelectDropdownItem bound to its zero-based position, so a click reports that
 * position to onClick and collapses the menu.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class DropdownItemsContent(
    private val items: Array<String>,
    private val onClick: (Int) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val dirty: Int,
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(scope: h0_2, composer: Composer, changed: Int) {
        // The low bits are masked before the comparison. With changed = 16, (16 and 81) is 16, so
        // the rows are skipped when the composer allows it. Any other masked value rebuilds every
        // row.
        if (changed and 81 != 16 || !composer.skipping) {
            val allItems = this.items
            var index = 0

            for (item in allItems) {
                val nextIndex = index + 1
                val modifier = q3_2.u(Modifier, 100)
                // Boxed so the key is compared as an object.
                val indexKey: Any = index
                // Remembers the click handler, keyed on onClick, the index and expanded.
                composer.startReplaceableGroup(1618982084)
                val clickChanged = composer.changed(this.onClick)
                // The non-short-circuit `or` makes all three changed calls run on every pass, so
                // none of the three comparisons is dropped because an earlier one already returned
                // true.
                val invalid = composer.changed(indexKey) or clickChanged or composer.changed(this.expanded)
                var selectAction = composer.rememberedValue()
                if (invalid || selectAction === Composer.Empty) {
                    // For items ["a", "b", "c"], the action built for "b" holds index 1, so
                    // clicking it calls onClick(1).
                    selectAction = SelectDropdownItem(this.onClick, index, this.expanded)
                    composer.updateRememberedValue(selectAction)
                }

                composer.endReplaceableGroup()
                g_2.v(modifier, null, item, 0L, selectAction as () -> Unit, composer, 6, 10)
                index = nextIndex
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
