/*
 * Holds the cell-count inputs and the dismiss and confirm callbacks, and on invoke renders TopBar
 * with them in that order.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composable

internal class CellCountDialogWrapper(
    private val currentCellCount: Int,
    private val items: List<CellData>,
    private val onDisMiss: () -> Unit,
    private val onConfirm: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        TopBar(currentCellCount, items, onDisMiss, onConfirm)
    }
}
