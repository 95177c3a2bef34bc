/*
 * Returns the list state's firstVisibleItemIndex, reading it again on each call rather than
 * storing it at construction.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.LazyListState

/**
 * 从列表状态读取索引值的委托
 */
class FirstVisibleItemGetter(
    private val listState: LazyListState
) : Function0<Int> {
    
    override fun invoke(): Int {
        return listState.firstVisibleItemIndex
    }
}
