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
class ThermalAiBackgroundContent(private val thermalAI: MutableState<Boolean>) : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // When changed masked with 0xb is 2 and H() is true, V() is called and the rest is left
        // out.
        if ((changed and 0xb) == 2 && (composer as w_2).H()) { composer.V(); return }
        val icon = loadResourcePainter(R.drawable.ic_thermal_ai, composer)
        // Reading thermalAI here ties the tint to that state, so a toggle recomposes the icon.
        // Each branch uses a distinct b0 key and closes with u(false).
        val tint = if (thermalAI.value) {
            composer as w_2
            composer.b0(742479823)
            val c = z_2.G(composer).a
            composer.u(false)
            c
        } else {
            composer as w_2
            composer.b0(742479854)
            val c = (composer.n(q4_2.a) as u_2).a
            composer.u(false)
            c
        }
        bb_2.a(icon, null, null, tint, composer, 56, 4)
    }
}
