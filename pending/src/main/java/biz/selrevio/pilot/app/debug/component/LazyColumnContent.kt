/*
 * Supplies the item-building lambda for a LazyColumn, emitting one ShowDebugRow for each entry of
 * data together with the indent at the same position.
 */
package biz.selrevio.pilot.app.debug.component

import androidx.compose.foundation.lazy.itemsIndexed
import screens.ShowDebugRow

/**
 * LazyColumn 的内容回调 lambda：
 * itemsIndexed(data, key = 索引) { i, item -> ShowDebugRow(item, indentList[i]) }
 */
class LazyColumnContent(
    private val data: List<String>,
    private val indentList: List<String>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // Items are keyed by their position, and indentList[index] throws if indentList is shorter
        // than data.
        scope.itemsIndexed(data, key = { index, _ -> index }) { index, item ->
            ShowDebugRow(
                rowItem = item,
                indent  = indentList[index]
            )
        }
    }
}
