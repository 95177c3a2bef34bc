/*
 * Renders the mode string through el.b with a modifier chain, a text style taken from z_2.L and a
 * flags value computed from dirty, unless the changed flags and the composer allow the body to be
 * skipped.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2

class ModeCardContent(
    private val mode: String,
    private val dirty: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (changed and 0x51 == 16) {
            // Mask 0x51 keeps bits 0x01, 0x10 and 0x40, and only a result of exactly 0x10 reaches
            // this point: changed 0x12 gives 0x10 and may skip, while 0x11 gives 0x11 and always
            // draws.
            val composer2 = composer as w_2
            if (composer2.H()) {
                composer2.V()
                return
            }
        }
        // The flags argument is dirty shifted right by 3, masked with 14 and ORed with 48; for
        // dirty 0x30 that is 6, then 6 and 14 = 6, then 6 or 48 = 54.
        el.b(
            mode,
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.s_2.e(
                    q3_2.w(androidx.compose.ui.p.b, 80, 0.0f, 2),
                    androidx.compose.ui.graphics.u_2.e,
                    c0_2.a,
                ),
                0.0f,
                5,
                1,
            ),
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
            (dirty shr 3 and 14) or 48,
            0,
            65020,
        )
    }
}
