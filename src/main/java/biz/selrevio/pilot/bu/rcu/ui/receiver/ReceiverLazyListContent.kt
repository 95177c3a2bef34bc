package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.foundation.lazy.LazyListScope as h0_2
import androidx.compose.runtime.State as v4_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel

class ReceiverLazyListContent(
    private val pwmChannelMap: v4_2<*>,
    private val viewModel: ReceiverSettingViewModel
) : Function1<h0_2, Unit> {
    override fun invoke(lazyScope: h0_2) {
        // The value is read once, so the item count and every later lookup use the same list.
        val items: List<*> = pwmChannelMap.value as List<*>
        lazyScope.items(
            items.size,
            null,
            ContentTypeIndexMapper(NullResultMapper, items),
            ReceiverItemContent(items, viewModel)
        )
    }
}
