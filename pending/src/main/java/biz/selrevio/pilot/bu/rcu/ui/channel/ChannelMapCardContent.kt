/*
 * Builds the body of the mapping dialog card. It returns early on the skip check; otherwise it
 * layers a background and a 10f spacing on a base modifier and gives a VerticalGrid those
 * modifiers and a ChannelMapGridContent. The list, onDismiss, viewModel and channel are only
 * passed through to that grid content, which makes the cells.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import screens.ScreenComponents

/**
 * Card content of the channel mapping dialog: a padded vertical grid of the mapping entries,
 * with list.size / 4 columns.
 */
class ChannelMapCardContent(
    private val list: List<Pair<String, RCPhysicsEntity>>,
    private val onDismiss: () -> Unit,
    private val viewModel: ChannelViewModel,
    private val channel: RCChannel,
) : (h0_2, Composer?, Int) -> Unit {

    override fun invoke(cardScope: h0_2, composer: Composer?, changed: Int) {
        // When the masked flags equal 16 and H() returns true, only V() runs and no card body is
        // emitted on this pass.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val background = androidx.compose.foundation.s_2.e(
            androidx.compose.ui.p.b,
            androidx.compose.ui.graphics.u_2.e, androidx.compose.ui.graphics.c0_2.a
        )
        // The same 10f goes to both a_2.t and m_2.j, so changing it changes both at once.
        val spacing = 10f
        val padded = androidx.compose.foundation.layout.a_2.t(background, spacing)
        // The column count uses integer division, list.size / 4: 8 entries give 2, 10 entries also
        // give 2, and fewer than 4 give 0.
        ScreenComponents.VerticalGrid(
            androidx.compose.foundation.lazy.grid.a_2(list.size / 4), padded, null, null, false, null,
            androidx.compose.foundation.layout.m_2.j(spacing), null, false,
            ChannelMapGridContent(list, onDismiss, viewModel, channel), composer, 1572912, 444
        )
    }
}
