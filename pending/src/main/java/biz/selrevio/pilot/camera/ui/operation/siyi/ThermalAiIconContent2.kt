package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

// Fusion icon with the default tint
object ThermalAiIconContent2 : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // When changed masked with 0xb equals 2 and H() returns true, V() is called and no icon is
        // emitted.
        if ((changed and 0xb) == 2 && (composer as w_2).H()) { composer.V(); return }
        bb_2.a(
            loadResourcePainter(R.drawable.ic_fusion, composer),
            null,
            null,
            0L,
            composer,
            56,
            12
        )
    }
}
