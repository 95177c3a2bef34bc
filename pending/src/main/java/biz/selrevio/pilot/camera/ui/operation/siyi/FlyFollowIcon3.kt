package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.graphics.painter.d_2
import com.reebot.unigcs.R
import app.ui.screens.h0_2

class FlyFollowIcon3(
    private val flyFollowStateDelegate: v4_2<Boolean>,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // Same guard as the other icons: the body is skipped only when the masked bits equal 2 and
        // H() is true.
        if (((changed and 0x0000000b) != 2) || !(composer as w_2).H()) {
            val resourcePainter: d_2 = h0_2.g4(R.drawable.ic_fly_follow, composer)
            val composerImpl = composer as w_2
            // tint choice is wrapped in its own replaceable group
            val tint = if (flyFollowStateDelegate.value) {
                // The keys passed to b0 differ between branches. The single u(false) below runs
                // after whichever branch was taken.
                composerImpl.b0(-358751580)
                z_2.G(composerImpl).a
            } else {
                composerImpl.b0(-358751549)
                (composerImpl.n(androidx.compose.material3.q4_2.a) as u_2).a
            }
            composerImpl.u(false)
            bb_2.a(resourcePainter, null, null, tint, composer, 56, 4)
        } else (composer as w_2).V()
    }
}
