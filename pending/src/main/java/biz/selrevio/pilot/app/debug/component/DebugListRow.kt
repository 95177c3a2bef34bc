/*
 * Wraps a row label and its indent string so that invoking it from a composable renders them
 * through ShowDebugRow.
 */
package biz.selrevio.pilot.app.debug.component

import androidx.compose.runtime.Composable
import screens.ShowDebugRow

/**
 * 重组时重新调用 ShowDebugRow(rowItem, indent)
 */
class DebugListRow(
    private val rowItem: String,
    private val indent: String
) {

    @Composable
    operator fun invoke() {
        ShowDebugRow(
            rowItem = rowItem,
            indent = indent
        )
    }
}
