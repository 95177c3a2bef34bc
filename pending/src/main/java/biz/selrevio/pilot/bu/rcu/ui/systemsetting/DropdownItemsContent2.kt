/*
 * Renders one entry per string in array, each sized to width dp, passing the text, modifier and a
 * cached click action to g_2.v. The click action reports the entry's index through onClick and
 * then sets expanded to false. It is stored in the composer's slot table per item and rebuilt only
 * when the callback, the index or the expanded holder changes.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import org.slf4j.helpers.g_2

internal class DropdownItemsContent2(
    private val array: Array<String>,
    private val width: Float,
    private val onClick: (Int) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val dirty: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Content is emitted unless the masked changed flags equal 0b10000 while the composer is
        // skipping; only then is the whole group skipped.
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping) {
            val items = array
            val itemWidth = width
            val onClickCallback = onClick
            val isExpanded = expanded
            items.forEachIndexed { index, text ->
                val itemModifier = Modifier.width(itemWidth.dp)
                // remember(onClick, index, expanded) for the item click action
                composer.startReplaceableGroup(1618982084)
                // Non-short-circuit or makes all three composer.changed calls run, so each value
                // is recorded in the slot table on every pass; with || a true first result would
                // skip recording the others.
                val itemChanged = composer.changed(onClickCallback) or
                    composer.changed(index) or
                    composer.changed(isExpanded)
                var clickAction = composer.rememberedValue()
                // On first composition rememberedValue returns Composer.Empty, so an action is
                // always created once even when nothing changed.
                if (itemChanged || clickAction === Composer.Empty) {
                    clickAction = DropdownItemClickAction2(onClickCallback, index, isExpanded)
                    composer.updateRememberedValue(clickAction)
                }
                composer.endReplaceableGroup()
                g_2.v(
                    text = text,
                    modifier = itemModifier,
                    onItemClick = (clickAction as () -> Unit),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
