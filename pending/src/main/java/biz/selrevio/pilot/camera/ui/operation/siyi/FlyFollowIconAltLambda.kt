package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class FlyFollowIconAltLambda(
    private val flyFollowState: v4_2
) : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(p: p, x: Int) {
        if (x and 11 == 2 && (p as w_2).H()) {
            (p as w_2).V()
        } else {
            val painter = loadResourcePainter(R.drawable.ic_fly_follow, p)
            val composer = p as w_2
            val tint: Long
            // the tint is picked inside its own replaceable group
            if (flyFollowState.value as Boolean) {
                // These keys differ from each other, and every branch must end at the shared
                // u(false) below.
                composer.b0(1004497417)
                tint = z_2.G(composer).a
            } else {
                composer.b0(1004497448)
                tint = (composer.n(q4_2.a) as u_2).a
            }
            composer.u(false)
            // A non-Boolean flag makes the cast throw before b0 is called, so nothing is drawn.
            bb_2.a(painter, null, null, tint, p, 56, 4)
        }
    }
}
