/*
 * Emits one dropdown item for each entry in channels, labelling each item by its position and
 * giving it a remembered click handler. The handler is a ChannelClickAction that reports the
 * item's index through onAdaption and closes the menu through the shared expanded state. The
 * channel values themselves are never read, only the list's size and order.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class ChannelDropdownItems(
    private val channels: List<Int>,
    private val onAdaption: (Boolean, UByte) -> Unit,
    private val enabled: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>
) : (h0_2, Composer, Int) -> Unit {
    override fun invoke(dropdownScope: h0_2, composer: Composer, flags: Int) {
        // Nothing changed and skipping is allowed: jump past this group
        if ((flags and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // For channels [36, 40] this emits items labelled 1 and 2, whose clicks send indices 0 and
        // 1.
        channels.forEachIndexed { index, _ ->
            // Items are labelled by their position, starting at 1
            val label = (index + 1).toString()
            val modifier = q3_2.u(Modifier, 100)
            // Remembered click handler, rebuilt when any of its keys changes
            val keys = arrayOf<Any?>(onAdaption, enabled, index, expanded)
            composer.startReplaceableGroup(-568225417)
            // Every key is checked without short-circuiting, so the composer records each current
            // key before deciding whether to rebuild the handler.
            var keysChanged = false
            for (key in keys) {
                keysChanged = keysChanged or composer.changed(key)
            }
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick === Composer.Empty) {
                onClick = ChannelClickAction(
                    onAdaption,
                    index,
                    enabled,
                    expanded
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            g_2.v(
                modifier,
                null,
                label,
                0L,
                onClick as () -> Unit,
                composer,
                6,
                0xa
            )
        }
    }
}
