/*
 * Fills a lazy list with a header followed by one row per ESC entry. It reads escList's current
 * value and builds a content-type lambda and a TemperatureUnitItem row renderer. It registers both
 * with items.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.logfile.StatusEnum
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import biz.selrevio.pilot.bu.rcu.ui.keysetting.NullContentTypeProvider

/**
 * 含义：EscListContent 类型，构建电调列表 LazyColumn 的列表内容。
 */
internal class EscListContent(
    private val escList: State<List<*>>,
    private val temperatureUnit: State<*>
) : (Any?) -> Unit {
    /**
     * 添加标题和电调列表项。
     */
    override fun invoke(lazyListScope: Any?) {
        // Throws if the argument is not a LazyListScope.
        invoke(lazyListScope as LazyListScope)
    }

    fun invoke(lazyListScope: LazyListScope) {
        // The header always comes first, so an empty list still shows it.
        lazyListScope.item { EscInfoHeader() }
        val value = escList.value
        val temperatureUnitState = temperatureUnit
        // The row count is taken from the same snapshot that the lambdas capture.
        val size = value.size
        val contentTypeLambda = IndexedItemContentAlt(NullContentTypeProvider, value)
        // Unchecked casts: neither the element type nor the state type is verified here.
        val itemContent = TemperatureUnitItem(value as List<EscItem>, temperatureUnitState as State<StatusEnum>)
        // With a null key, rows are keyed by position.
        lazyListScope.items(size, null, contentTypeLambda, itemContent)
    }
}
