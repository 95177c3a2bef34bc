@file:OptIn(InternalComposeApi::class)

package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda
import resources.loadResourcePainter

class ThermalAiStateIconContent(
    private val thermalAI: MutableState<Boolean>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_thermal_ai, composer)
        val tint: Long
        // Enabled takes the z_2 tint and disabled takes the q4_2 local. Each branch has a distinct
        // group key so a state change replaces the stored slot.
        if (thermalAI.value) {
            composer.startReplaceableGroup(-1982319253)
            tint = z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(-1982319222)
            tint = composer.consume(q4_2.a).value.toLong()
        }
        // Stays outside the if so exactly one group closes on either path.
        composer.endReplaceableGroup()
        bb_2.a(painter, null, null, tint, composer, 56, 4)
    }
}
