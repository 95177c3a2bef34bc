package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import com.reebot.unigcs.R
import screens.loadResourcePainter

internal object FusionIconComposable : Function2<p, Int, Unit> {
    override fun invoke(data: p, gesture: Int) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((gesture and 0xb) == 2) {
            val composer = data as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        // Only the painter and composer vary; every other argument is constant, so this icon never
        // changes with state.
        bb_2.a(
            loadResourcePainter(R.drawable.ic_fusion, data),
            null,
            null,
            0L,
            data,
            56,
            12
        )
    }
}
