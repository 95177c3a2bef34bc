package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import app.ui.screens.SettingsComposablesKt
import com.reebot.unigcs.R

object ManualShutterIconContent2 : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // Kotlin binds and before ==, so this tests (changed and 11) == 2; otherwise the painter
        // is loaded and drawn.
        if (changed and 11 == 2 && (composer as w_2).H()) {
            (composer as w_2).V()
        } else {
            androidx.compose.material3.bb_2.a(
                SettingsComposablesKt.loadResourcePainter(
                    R.drawable.ic_manual_shutter, composer
                ),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        }
    }
}
