package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import app.ui.screens.loadResourcePainter
import functions.TwoArgCallback

object FusionIconContent2 : kotlin.jvm.internal.l_2(2), TwoArgCallback<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // If p2 masked with 0xB equals 2 and H() holds, V() is called and the icon is not drawn on
        // this pass.
        if ((p2 and 0xB) == 2) {
            val skipping2 = p1 as androidx.compose.runtime.ComposerImpl
            if (skipping2.H()) {
                skipping2.V()
                return
            }
        }
        // Draws one fixed icon and never branches on any state.
        androidx.compose.material3.bb_2.a(
            loadResourcePainter(R.drawable.ic_fusion, p1), null,
            null, 0L, p1, 0x38, 0xC
        )
    }
}
