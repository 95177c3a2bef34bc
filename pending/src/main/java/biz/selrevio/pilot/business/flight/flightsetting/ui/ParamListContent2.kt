/*
 * Fills a lazy column of flight control parameters: first one leading item from
 * FlightSettingComposableLambdas, then one row per paramList entry drawn by FlightItemRowRenderer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem

/**
 * 飞行控制参数列表内容。
 *
 * 先加入首项，再为每项参数渲染一行。
 */
internal class ParamListContent2(
    private val paramList: SnapshotStateList<ParamItem>,
) : (h0_2) -> Unit {

    override fun invoke(lazyColumn: h0_2) {
        // The leading item is added before the r call, so it sits ahead of every parameter row.
        h0_2.c(lazyColumn, FlightSettingComposableLambdas.leadingItem)
        // size is read once here, so this run's row count is the list size at this moment.
        val size = paramList.size
        val contentMapper = IndexedContentMapper(NullResultFunction, paramList)
        val renderer = FlightItemRowRenderer(paramList)
        val content = g_2(
            true,
            -632812321,
            renderer,
        )
        (lazyColumn as l_2).r(size, null, contentMapper, content)
    }
}
