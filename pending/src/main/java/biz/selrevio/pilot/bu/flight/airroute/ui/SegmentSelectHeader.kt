/*
 * Renders headText as one text item when called with a lazy-list scope, a composer and change
 * flags. headText is its only state and is fixed at construction. On the skip path it calls V()
 * and emits nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.text.style.i_2

internal class SegmentSelectHeader(
    private val headText: String,
) : (c_2, p, Int) -> Unit {
    override fun invoke(scope: c_2, composer: p, changed: Int) {
        // 参数未变化且可跳过时直接跳过重组
        if ((changed and 0x51) == 16) {
            // The composer is cast to w_2 only on this path; a composer of another type throws
            // ClassCastException here.
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val modifier = a_2.v(
            androidx.compose.foundation.s_2.e(
                q3_2.f(androidx.compose.ui.p.b, 1f),
                z_2.G(composer).p,
                c0_2.a
            ),
            0f, 4f, 1
        )
        val style = z_2.L(composer).o
        // Apart from headText, modifier and style, every argument is a literal, so any other text
        // setting must be changed in this call.
        el.b(
            headText, modifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 65020
        )
    }
}
