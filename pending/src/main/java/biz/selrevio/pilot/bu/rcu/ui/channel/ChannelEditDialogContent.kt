/*
 * Wraps a call to ChannelDialog as a (Composer, Int) function object that holds the channel, the
 * dismiss callback and a saved changed value. invoke ignores its own flags argument and passes the
 * saved value, with its lowest bit set, through updateChangedFlags.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.RCChannel
import screens.ChannelDialog

class ChannelEditDialogContent(
    private val channel: RCChannel,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ChannelDialog(channel, onDismiss, composer, updateChangedFlags(changed or 1))
    }
}
