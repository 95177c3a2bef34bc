package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.w3_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2

/**
 * Card body that shows the current slider position as a whole number.
 */
class SpeedValueContent(
    private val sliderPosition: u1_2,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (changed and 0x51 == 16) {
            // The composer is cast only when skipping might apply. The draw path below needs no
            // cast.
            val composer2 = composer as w_2
            if (composer2.H()) {
                composer2.V()
                return
            }
        }
        val modifier =
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.s_2.e(
                    q3_2.w(androidx.compose.ui.p.b, 30, 0.0f, 2),
                    androidx.compose.ui.graphics.u_2.e,
                    c0_2.a,
                ),
                0.0f,
                6,
                1,
            )
        // Truncated the same way as in SpeedChangeAction, so the shown number matches the value
        // sent; for example, 12.9 shows as 12.
        val speedText = (sliderPosition as w3_2).j().toInt().toString()
        // The flags are a fixed 48, since no caller mask is kept for this card.
        el.b(
            speedText,
            modifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            androidx.compose.material3.z_2.L(composer).l,
            composer,
            48,
            0,
            65020,
        )
    }
}
