/*
 * Renders a selectable item through DebugPainterSelectItem from a fixed selected flag, painter and
 * name, and passes the caller's onSelectedChange through unchanged.
 */
package biz.selrevio.pilot.app.debug.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import screens.DebugPainterSelectItem

/**
 * SelectableRowContent.kt
 *
 * 重组时重新调用 DebugPainterSelectItem(selected, painter, itemName, onSelectedChange)。
 */
class SelectableRowContent(
    private val selected: Boolean,
    private val painter: Painter,
    private val itemName: String,
    private val onSelectedChange: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        // selected is fixed at construction, so a toggle appears only once the caller builds a new
        // instance with the updated value.
        DebugPainterSelectItem(
            selected         = selected,
            painter          = painter,
            itemName         = itemName,
            onSelectedChange = onSelectedChange
        )
    }
}
