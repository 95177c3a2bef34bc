package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

object ZoomIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skipped only when flags and 0xB equals exactly 0x2 and H() is true; flags 0x3 never
        // skips, flags 0x6 can.
        if ((flags and 0xB) == 0x2 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // Draws ic_zoom with null for the second and third arguments and no size or tint value.
        bb_2.a(loadResourcePainter(R.drawable.ic_zoom, composer), null, null, 0L, composer, 0x38, 0xC)
    }
}
