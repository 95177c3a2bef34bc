package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

object ThermalColorIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skipped only when flags and 0xB equals exactly 0x2 and H() is true.
        if ((flags and 0xB) == 0x2 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // Same layout as the zoom icon, but with the ic_thermal_color drawable.
        bb_2.a(loadResourcePainter(R.drawable.ic_thermal_color, composer), null, null, 0L, composer, 0x38, 0xC)
    }
}
