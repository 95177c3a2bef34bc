package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.w_2
import com.reebot.unigcs.R
import app.ui.screens.h0_2

object FusionIcon : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        if (((changed and 0x0000000b) != 2) || !(composer as w_2).H()) {
            // There is no state here, so 0L goes in the tint position, and the last argument is 12
            // rather than 4.
            bb_2.a(h0_2.g4(R.drawable.ic_fusion, composer), null, null, 0L, composer, 56, 12)
        } else {
            (composer as w_2).V()
        }
    }
}
