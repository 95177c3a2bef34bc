package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode

/**
 * Fill the interconnection list
 * */
fun LazyListPopulator(
    list: State<List<ChannelControlledMode>>,
): LazyListScope.() -> Unit = {
    items(list.value) { item ->
        ChannelControlledModeItem(
            item = item,
        )
    }
}
