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

class FlyFollowStateIconContent(private val flyFollowState: State<Boolean>) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_fly_follow, composer)
        val tint: Long
        // The on state uses the z_2 tint and the off state uses the q4_2 local. Each branch keeps
        // its own group key so toggling never reuses the other's slots.
        if (flyFollowState.value) {
            composer.startReplaceableGroup(-778809795)
            tint = z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(-778809764)
            tint = composer.consume(q4_2.a).value.toLong()
        }
        // One end call balances whichever start ran above.
        composer.endReplaceableGroup()
        bb_2.a(painter, null, null, tint, composer, 56, 4)
    }
}
