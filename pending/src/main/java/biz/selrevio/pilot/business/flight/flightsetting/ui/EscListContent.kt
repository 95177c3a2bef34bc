package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.g_2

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
        invoke(lazyListScope as h0_2)
    }

    fun invoke(lazyListScope: h0_2) {
        // The title goes first, above the ESC rows. An empty list shows only the title.
        h0_2.c(lazyListScope, EscListComposables.firstContent)
        val value = escList.value
        val temperatureUnitState = temperatureUnit
        val size = value.size
        val contentTypeLambda = IndexedItemContentAlt(NullFunctionAlt, value)
        // Each row gets the temperatureUnit State itself, not its current value.
        val itemContent = TemperatureUnitItem(value, temperatureUnitState)
        val itemsContent = g_2(true, -632812321, itemContent)
        (lazyListScope as l_2).r(size, null, contentTypeLambda, itemsContent)
    }
}
