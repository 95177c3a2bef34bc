/*
 * Fills the mapping grid by asking the grid scope for list.size items. Each item gets a null
 * content type, and its content comes from ChannelMapGridItems wrapped by g_2. The same list backs
 * the count, the content-type lookup and the item content, so all three agree on the indices 0
 * until list.size.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.foundation.lazy.grid.k_2
import androidx.compose.foundation.lazy.grid.m0_2
import androidx.compose.runtime.internal.g_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

/**
 * Grid content of the channel mapping dialog: adds one item per entry of [list].
 */
class ChannelMapGridContent(
    private val list: List<Pair<String, RCPhysicsEntity>>,
    private val onDismiss: () -> Unit,
    private val viewModel: ChannelViewModel,
    private val channel: RCChannel,
) : (m0_2) -> Unit {

    override fun invoke(gridScope: m0_2) {
        val contentType = NullContentType
        val size = list.size
        // The lookup indexes list, so it must be the same list whose size is passed to q below.
        val contentTypeLookup = ChannelItemContentLookup(contentType, list)
        val itemContent = ChannelMapGridItems(list, onDismiss, viewModel, channel)
        val composableItemContent = g_2(true, 699646206, itemContent)
        (gridScope as k_2).q(size, null, null, contentTypeLookup, composableItemContent)
    }
}
