/*
 * Fills a lazy column with one ParamItemContent2 row per ParamItem in items, with no leading item.
 * The password text, its verified flag, dirty and both callbacks go unchanged to every row, so all
 * rows share the same password state and edit handlers.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.internal.g_2
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem

/**
 * 参数列表的懒加载内容构造器。
 *
 * 将完整的参数列表通过懒加载方式逐行渲染。
 */
internal class ParamListLazyContent(
    private val items: List<ParamItem>,
    private val password: String,
    private val editPasswordVerified: Boolean,
    private val inputEditPasswordCallback: (String) -> Unit,
    private val dirty: Int,
    private val editValueCallback: (ParamItem, String) -> Unit,
) : (h0_2) -> Unit {

    override fun invoke(lazyColumn: h0_2) {
        // size comes from the list this instance was built with, so a new list needs a new
        // instance.
        val size = items.size
        val contentMapper = IndexedContentMapperAlt(NullResultLambda2, items)
        val renderer = ParamItemContent2(
            items,
            password,
            editPasswordVerified,
            inputEditPasswordCallback,
            dirty,
            editValueCallback,
        )
        val content = g_2(
            true,
            -632812321,
            renderer,
        )
        (lazyColumn as l_2).r(size, null, contentMapper, content)
    }
}
