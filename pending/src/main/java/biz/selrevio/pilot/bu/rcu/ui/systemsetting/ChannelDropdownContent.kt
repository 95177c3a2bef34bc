/*
 * Emits one item per channel inside the h0_2 scope, labelled with the channel's value as text and
 * sized by q3_2.u(Modifier, 100). Each item gets a remembered ChannelItemClickAction that calls
 * onClick and then clears expanded. An empty list emits nothing.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.protocol.bu.rcu.RCChannel
import org.slf4j.helpers.g_2

class ChannelDropdownContent(val list: List<RCChannel>, val onClick: (RCChannel) -> Unit, val expanded: MutableState<Boolean>, val dirty: Int) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(dropdownScope: h0_2, composer: Composer, flags: Int) {
        // Skipping happens only when the masked flags equal 16 and the composer reports skipping;
        // e.g. flags 0x10 masks to 0x10 and may skip, while 0x11 masks to 0x11 and always
        // recomposes.
        val skipMask = flags and 0x51
        if (skipMask == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val iterator = list.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val channel = iterator.next()
            val label: String = channel.value.toString()
            val modifier: Modifier = q3_2.u(Modifier, 100)
            // Click handler remembered per callback, channel and expanded state
            composer.startReplaceableGroup(1618982084)
            val keysChanged = composer.changed(onClick) or composer.changed(channel) or composer.changed(expanded)
            var clickAction = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet in this group, so the action is built
            // then; later passes reuse it until a key changes.
            if (keysChanged || clickAction == Composer.Empty) {
                clickAction = ChannelItemClickAction(onClick, channel, expanded)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceableGroup()
            g_2.v(modifier, null, label, 0L, clickAction as () -> Unit, composer, 6, 10)
        }
    }
}
