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

class ThermalAiIconContent(private val thermalAI: MutableState<Boolean>) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_thermal_ai, composer)
        val tint: Long
        // Each branch opens a group with its own key, so switching state swaps the stored slots
        // cleanly. The two keys must stay distinct.
        if (thermalAI.value) {
            composer.startReplaceableGroup(949747787)
            tint = z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(949747818)
            tint = composer.consume(q4_2.a).value.toLong()
        }
        // A single end call closes whichever group either branch opened.
        composer.endReplaceableGroup()
        bb_2.a(painter, null, null, tint, composer, 56, 4)
    }
}
