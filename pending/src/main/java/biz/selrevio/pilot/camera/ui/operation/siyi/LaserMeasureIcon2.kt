package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.graphics.painter.d_2
import com.reebot.unigcs.R
import app.ui.screens.h0_2

class LaserMeasureIcon2(
    private val laserMeasureState: v4_2<Boolean>,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // The body runs unless the masked changed bits equal 2 and H() is true. In that case V()
        // is called instead.
        if (((changed and 0x0000000b) != 2) || !(composer as w_2).H()) {
            val resourcePainter: d_2 = h0_2.g4(R.drawable.ic_laser_measure, composer)
            val composerImpl = composer as w_2
            // tint choice is wrapped in its own replaceable group
            val tint = if (laserMeasureState.value) {
                // Each branch passes its own key to b0. The u(false) after them is reached on both
                // paths, so there is one u call per b0.
                composerImpl.b0(-1908517157)
                z_2.G(composerImpl).a
            } else {
                composerImpl.b0(-1908517126)
                (composerImpl.n(androidx.compose.material3.q4_2.a) as u_2).a
            }
            composerImpl.u(false)
            bb_2.a(resourcePainter, null, null, tint, composer, 56, 4)
        } else (composer as w_2).V()
    }
}
