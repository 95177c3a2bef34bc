package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import com.reebot.unigcs.R

/**
 * Card body that shows the dial-mode label chosen by isCenter.
 */
class ModeLabelContent(
    private val isCenter: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (changed and 0x51 == 16) {
            val composer2 = composer as w_2
            if (composer2.H()) {
                composer2.V()
                return
            }
        }
        val modifier =
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.s_2.e(
                    q3_2.w(androidx.compose.ui.p.b, 80, 0.0f, 2),
                    androidx.compose.ui.graphics.u_2.e,
                    c0_2.a,
                ),
                0.0f,
                5,
                1,
            )
        // Cast again here, because the earlier cast happens only inside the skip check.
        val composer2 = composer as w_2
        // Each label is read inside its own group key.
        val groupKey = if (isCenter) -1860876608 else -1860876549
        // isCenter true shows the auto-back label and false shows the non-auto-center one.
        // groupKey must switch together with labelRes.
        val labelRes = if (isCenter) R.string.rcu_dial_mode_auto_back else R.string.rcu_dial_mode_non_auto_center
        val label = resolveStringResource(composer2, groupKey, labelRes, composer2, false)
        // Unlike ModeCardContent, the flags are a fixed 48, with no bits taken from a caller mask.
        el.b(
            label,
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
