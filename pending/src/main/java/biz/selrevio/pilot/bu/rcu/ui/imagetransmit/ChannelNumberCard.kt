/*
 * Draws the card that shows the currently adapted channel number and reacts to taps. The card's
 * modifier carries an ExpandClickAction, so a tap either shows a toast in bitrate priority mode or
 * calls onExpand when enabled is false. The text is the channel counted from 1, matching the
 * one-based labels of the dropdown items.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.content.Context
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.s_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.i_2
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransMode

class ChannelNumberCard(
    private val adaption: ImageTransChannelAdaption,
    private val imageTransMode: ImageTransMode,
    private val enabled: Boolean,
    private val onExpand: () -> Unit,
    private val context: Context
) : (h0_2, Composer, Int) -> Unit {
    override fun invoke(cardScope: h0_2, composer: Composer, flags: Int) {
        // Nothing changed and skipping is allowed: jump past this group
        if ((flags and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The click action is built anew on every pass, using the mode, enabled flag and context
        // captured in this card.
        val modifier = s_2.l(
            s_2.h(
                q3_2.u(Modifier, 32),
                1,
                z_2.G(composer).A,
                RectangleShape
            ),
            false,
            ExpandClickAction(
                imageTransMode,
                enabled,
                onExpand,
                context
            ),
            7
        )
        // Channels are shown counting from 1
        val value: String = adaption.channel?.let { (it + 1u).toString() } ?: ""
        el.b(
            value,
            modifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            z_2.L(composer).l,
            composer,
            0,
            0,
            65020
        )
    }
}
