/*
 * Wraps a getter over listState in a flow, combines it with visibleItemsMiddle and items through
 * LimitedFlow and p.m, then suspends while collecting it into a q1_2 built from state and
 * onItemChange.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.r0_2
import androidx.compose.foundation.text.selection.q1_2
import settings.AppSettingScreens

suspend fun ListMiddleItemCollector(
    listState: r0_2,
    visibleItemsMiddle: Int,
    items: List<String>,
    state: TextFieldState,
    onItemChange: (Int) -> Unit
) {
    val firstVisibleItem = AppSettingScreens.snapshotFlow(FirstVisibleItemGetter(listState))
    kotlinx.coroutines.flow.p.m(LimitedFlow(firstVisibleItem, visibleItemsMiddle, items))
        .collect(q1_2(state, 8, onItemChange))
}
