package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.material3.el
import com.reebot.unigcs.R

internal object OptimalStartCardContent : (h0_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(cardScope: h0_2, composer: androidx.compose.runtime.p, changed: Int) {
        if ((changed and 81) != 16 || !(composer as androidx.compose.runtime.w_2).H()) {
            // s_2.e is applied first and the 10 padding after it, so the padding sits inside that
            // modifier's area rather than outside it.
            val modifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.s_2.e(
                    androidx.compose.ui.p.b,
                    androidx.compose.ui.graphics.u_2.e,
                    androidx.compose.ui.graphics.c0_2.a
                ), 10f
            )
            val text = androidx.work.impl.model.f_2.v0(R.string.rcu_adaptive_frequency_optimal_start, composer)
            val style = androidx.compose.material3.z_2.L(composer).l
            // The modifier is passed in, so the flag argument is 48 instead of 0.
            el.b(
                text, modifier, 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(5), 0L, 0, false, 0, 0,
                null, style, composer, 48, 0, 65020
            )
        } else {
            (composer as androidx.compose.runtime.w_2).V()
        }
    }
}
