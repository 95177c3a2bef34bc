package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel

class ReceiverLazyListContent(
    private val pwmChannelMap: v4_2<*>,
    private val viewModel: ReceiverSettingViewModel
) : Function1<h0_2, Unit> {
    override fun invoke(lazyScope: h0_2) {
        // The value is read once, so the item count and every later lookup use the same list.
        val items: List<*> = pwmChannelMap.value as List<*>
        (lazyScope as androidx.compose.foundation.lazy.l_2).r(
            items.size,
            null,
            ContentTypeIndexMapper(NullResultMapper, items),
            androidx.compose.runtime.internal.g_2(true, -632812321, ReceiverItemContent(items, viewModel))
        )
    }
}
