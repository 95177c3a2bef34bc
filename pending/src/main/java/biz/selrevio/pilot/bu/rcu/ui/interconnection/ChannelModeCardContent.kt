/*
 * Acts as a stored composable body that redraws ChannelModeCard for one ChannelControlledMode.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import components.ChannelModeCard

class ChannelModeCardContent(
    private val info: ChannelControlledMode,
    private val changed: Int
) : (Composer, Int) -> Unit {
    
    override fun invoke(p1: Composer, i: Int) {
        // The second parameter is unused; only the stored changed flags, with bit 1 set, are
        // passed on.
        ChannelModeCard(info, p1, updateChangedFlags(changed or 1))
    }
}
