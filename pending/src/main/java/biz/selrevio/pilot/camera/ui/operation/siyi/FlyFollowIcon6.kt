package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.u_2
import com.reebot.unigcs.R
import app.ui.screens.h0_2

/**
 * Draws the fly-follow icon, tinted according to flyFollowState.
 */
class FlyFollowIcon6(
    private val flyFollowState: State<Boolean>
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // skip this group when the composer allows it
        if ((p2 and 0xB) == 0x2) {
            // The skip check runs only when the masked bits of p2 equal 0x2; any other value
            // always draws the icon.
            if ((p1 as ComposerImpl).H()) {
                p1.V()
                return
            }
        }
        // The painter is loaded before the branch, so both tint paths use the same drawable.
        val painter = h0_2.g4(R.drawable.ic_fly_follow, p1)
        // Reading flyFollowState.value during composition makes the tint follow the state.
        val tint = if (flyFollowState.value) {
            (p1 as ComposerImpl).b0(1494578175)
            val colorScheme = z_2.G(p1)
            val color = colorScheme.a
            p1.u(false)
            color
        } else {
            (p1 as ComposerImpl).b0(1494578206)
            val color = (p1.n(q4_2.a) as u_2).a
            p1.u(false)
            color
        }
        // The two nulls and the trailing integers are passed positionally, so the order must be
        // kept.
        bb_2.a(
            painter,
            null,
            null,
            tint,
            p1,
            0x38,
            4
        )
    }
}
