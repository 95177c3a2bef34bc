package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

object FusionIconRowLambda : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(p: p, x: Int) {
        // For x = 6, (6 and 11) is 2, so V() may run. For x = 0 the icon is drawn with tint 0L.
        if (x and 11 == 2 && (p as w_2).H()) {
            (p as w_2).V()
        } else {
            bb_2.a(loadResourcePainter(R.drawable.ic_fusion, p), null, null, 0L, p, 56, 12)
        }
    }
}
