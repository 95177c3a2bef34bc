@file:OptIn(InternalComposeApi::class)

package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda
import resources.loadResourcePainter

class FlyFollowIconContent3(
    private val flyFollowState: State<Boolean>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_fly_follow, composer)
        val tint: Long
        // Active state takes the tint from z_2, inactive from the q4_2 local. Separate group keys
        // keep the branches from sharing slots.
        if (flyFollowState.value) {
            composer.startReplaceableGroup(742477129)
            tint = z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(742477160)
            tint = composer.consume(q4_2.a).value.toLong()
        }
        // Kept outside the branches so every start has exactly one matching end.
        composer.endReplaceableGroup()
        bb_2.a(painter, null, null, tint, composer, 56, 4)
    }
}
