package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.graphics.painter.d_2
import com.reebot.unigcs.R
import app.ui.screens.h0_2

class LinkZoomIcon2(
    private val linkZoomState: v4_2<Boolean>,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // If the masked changed bits equal 2 and H() returns true, only V() runs and the icon body
        // is skipped.
        if (((changed and 0x0000000b) != 2) || !(composer as w_2).H()) {
            val resourcePainter: d_2 = h0_2.g4(R.drawable.ic_link_zoom, composer)
            val composerImpl = composer as w_2
            // tint choice is wrapped in its own replaceable group
            val tint = if (linkZoomState.value) {
                // Both branches call b0 with distinct keys. The u(false) after them pairs with
                // whichever b0 ran.
                composerImpl.b0(-1982325528)
                z_2.G(composerImpl).a
            } else {
                composerImpl.b0(-1982325497)
                (composerImpl.n(androidx.compose.material3.q4_2.a) as u_2).a
            }
            composerImpl.u(false)
            bb_2.a(resourcePainter, null, null, tint, composer, 56, 4)
        } else (composer as w_2).V()
    }
}
