/*
 * Emits the content of a card for one PWMMapInfo. It passes the mapped channel's value, as text,
 * to el.b together with a modifier chain and the l member of z_2.L(composer).
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2
import biz.selrevio.protocol.bu.rcu.PWMMapInfo

class PwmValueCard(
    private val pwmMapInfo: PWMMapInfo
) : Function3<h0_2, p, Int, Unit> {
    override fun invoke(cardScope: h0_2, composer: p, changed: Int) {
        // Same early-return rule as the dropdown: when the masked bits are exactly 16 and H() is
        // true, V() is called and nothing is drawn.
        if ((changed and 81) == 16 && (composer as w_2).H()) {
            composer.V()
            return
        }
        // Only mappedChannel is read here. The PWM channel of the same PWMMapInfo does not appear
        // in this card.
        el.b(
            pwmMapInfo.mappedChannel.value.toString(),
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.s_2.e(q3_2.w(androidx.compose.ui.p.b, 30, 0.0f, 2), u_2.e, c0_2.a),
                0.0f, 5, 1
            ),
            0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null,
            z_2.L(composer).l, composer, 48, 0, 65020
        )
    }
}
