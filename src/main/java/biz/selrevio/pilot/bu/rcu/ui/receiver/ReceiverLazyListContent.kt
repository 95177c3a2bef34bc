/*
 * Fills a LazyListScope from the current value of pwmChannelMap, cast to a list. It gives one slot
 * per element, no keys, a null content type for every slot, and row content from
 * ReceiverItemContent.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel

class ReceiverLazyListContent(
    private val pwmChannelMap: State<*>,
    private val viewModel: ReceiverSettingViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyScope: LazyListScope) {
        // The list is read once per call and handed to both the content-type mapper and the row
        // content, so the size and both lookups refer to the same list.
        val items: List<*> = pwmChannelMap.value as List<*>
        lazyScope.items(
            items.size,
            null,
            ContentTypeIndexMapper(NullResultMapper, items),
            ReceiverItemContent(items, viewModel)
        )
    }
}
