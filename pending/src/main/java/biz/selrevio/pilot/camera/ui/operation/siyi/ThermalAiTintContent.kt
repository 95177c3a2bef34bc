package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

// Thermal AI icon, tinted according to whether thermal AI is on
class ThermalAiTintContent(private val thermalAI: MutableState<Boolean>) : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // When changed masked with 0xb is 2 and H() is true, V() is called and nothing else runs.
        if ((changed and 0xb) == 2 && (composer as w_2).H()) { composer.V(); return }
        val icon = loadResourcePainter(R.drawable.ic_thermal_ai, composer)
        // Reading thermalAI here ties the tint to that state, so a toggle recomposes this icon.
        // Each branch passes its own b0 key and ends with u(false).
        val tint = if (thermalAI.value) {
            composer as w_2
            composer.b0(1693389142)
            val c = z_2.G(composer).a
            composer.u(false)
            c
        } else {
            composer as w_2
            composer.b0(1693389173)
            val c = (composer.n(q4_2.a) as u_2).a
            composer.u(false)
            c
        }
        bb_2.a(icon, null, null, tint, composer, 56, 4)
    }
}
