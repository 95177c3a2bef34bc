package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

/**
 * Card content of one mapping entry: renders the entry's display name (the first
 * component of [item]) with vertical padding and centered text alignment.
 */
class ChannelCardContent(
    private val item: Pair<String, RCPhysicsEntity>,
) : (h0_2, Composer?, Int) -> Unit {

    override fun invoke(h0Instance: h0_2, composer: Composer?, changed: Int) {
        // The early return is possible only when the masked bits equal 16 and H() is true. In that
        // case nothing is drawn.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val cardPadding = androidx.compose.foundation.layout.a_2.v(q3_2.c, 0f, 10f, 1)
        val textStyle = z_2.L(composer).i
        // Only item.first is shown. The RCPhysicsEntity half of the pair is not displayed by this
        // card.
        el.b(
            item.first, cardPadding, 0L, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, textStyle,
            composer, 48, 0, 65020
        )
    }
}
