/*
 * Composes one cell of the mapping grid for each index. It merges the item scope and the index
 * into the change flags and returns early on the skip check. Otherwise it emits a z_2.d card whose
 * click runs ChannelMapClickAction and whose body is ChannelCardContent for that entry.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.foundation.lazy.grid.v_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import kotlin.jvm.internal.k_2

/**
 * Item content of the channel mapping grid: a clickable card per mapping entry.
 */
class ChannelMapGridItems(
    private val items: List<Pair<String, RCPhysicsEntity>>,
    private val onDismiss: () -> Unit,
    private val viewModel: ChannelViewModel,
    private val channel: RCChannel,
) : (v_2, Int, Composer?, Int) -> Unit {

    override fun invoke(itemScope: v_2, index: Int, composer: Composer?, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // The scope is checked only when the caller has supplied none of those bits:
            // h(itemScope) adds 4 if true, else 2. The index gets 32 or 16 the same way below.
            dirty = changed or (if ((composer as w_2).h(itemScope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as w_2).f(index)) 32 else 16)
        }
        // 146 is 2 + 16 + 128, so this holds only when those three bits are set and 1, 8, 64 and
        // 512 are clear.
        if ((dirty and 0x2db) == 146) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // The index is used directly, so it must be below items.size. The grid is sized from this
        // same list.
        val item = items[index]
        z_2.d(
            ChannelMapClickAction(onDismiss, viewModel, channel, item), null,
            false, null, null, null, null, null, k_2.s(composer, -510264806, ChannelCardContent(item)), composer,
            100663296, 254
        )
    }
}
