/*
 * Renders CellSelectionContent inside a Surface with the theme's small shape, sized to 40% of the
 * available width and 60% of the available height. The items, current cell count and confirm
 * callback are forwarded to it as given.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CellCountSurface(
    private val items: List<CellData>,
    private val currentCellCount: Int,
    private val onConfirm: (Int) -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .fillMaxHeight(0.6f),
            shape = MaterialTheme.shapes.small
        ) { CellSelectionContent(items, currentCellCount, onConfirm)() }
    }
}
