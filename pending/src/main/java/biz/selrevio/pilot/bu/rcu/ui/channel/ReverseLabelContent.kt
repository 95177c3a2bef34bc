/*
 * Emits the reverse label only while reverse is true. The text comes from
 * R.string.rcu_channel_reverse through f_2.v0. Its style is built by y1_2.a from the o entry of
 * z_2.L(composer), with a size of 10 sp.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.text.y1_2
import androidx.work.impl.model.f_2
import components.ButtonComponents

import com.reebot.unigcs.R

/**
 * Content that shows the localized channel-reverse label (`R.string.rcu_channel_reverse`)
 * in a small font when [reverse] is `true`, and nothing otherwise.
 */
class ReverseLabelContent(private val reverse: Boolean) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // If the masked flags equal 2 and H() returns true, V() runs and nothing is emitted, even
        // when reverse is true.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // When reverse is false, the method returns without emitting any text.
        if (reverse) {
            val reverseText = f_2.v0(R.string.rcu_channel_reverse, composer)
            val typography = z_2.L(composer).o
            el.b(
                reverseText, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null,
                y1_2.a(0, 16777213, 0L, ButtonComponents.sp(10), 0L, 0L, null, null, typography, null, null, null),
                composer, 0, 0, 65534
            )
        }
    }
}
