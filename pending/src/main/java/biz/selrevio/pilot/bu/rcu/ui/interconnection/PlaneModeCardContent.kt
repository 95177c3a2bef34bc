/*
 * Draws the plane label inside a card's column, choosing main or vice text from the info's b
 * value. It follows the Compose restart pattern: it draws when the flag test or composer state
 * requires it, and otherwise skips to the end of the group.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.s_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.text.style.i_2
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.PlaneMode
import com.reebot.unigcs.R

class PlaneModeCardContent(
    private val info: ChannelControlledMode
) : (ColumnScope, Composer, Int) -> Unit {
    
    /**
     * The scope parameter is not used; only the composer and the int flags decide whether anything
     * is drawn.
     */
    override fun invoke(scope: ColumnScope, p1: Composer, i: Int) {
        // Draws the label unless the composition may be skipped
        if ((i and 0x51).toLong() != 16L || !p1.skipping) {
            val modifier = a_2.v(
                s_2.e(
                    q3_2.w(
                        Modifier,
                        80f,
                        0.0f,
                        2
                    ),
                    u_2.e,
                    c0_2.a
                ),
                0.0f, 
                5f,
                1
            )
            
            // Any b other than PlaneMode.MAIN, including any further enum values, gets the
            // vice-plane text, so a new plane mode would need its own branch here.
            el.b(
                resolveStringResource(
                    p1,
                    if (this.info.b == PlaneMode.MAIN) 1004344181 else 1004344231,
                    if (this.info.b == PlaneMode.MAIN) R.string.rcu_main_plane else R.string.rcu_vice_plane,
                    p1,
                    false
                ),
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
                z_2.L(p1).l,
                p1,
                48,
                0,
                65020
            )
            // Returning here keeps skipToGroupEnd from running after content has been emitted in
            // the same group.
            return
        }
        // Reached only when the flag test and p1.skipping both allow skipping, so the previously
        // composed label is reused.
        p1.skipToGroupEnd()
    }
}
