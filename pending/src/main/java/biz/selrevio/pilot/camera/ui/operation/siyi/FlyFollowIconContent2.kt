package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

class FlyFollowIconContent2(
    private val flyFollowState : State<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_fly_follow, composer)
        val tint: Color
        // Both branches open a group that the single end call after the if closes; only the tint
        // differs.
        if (flyFollowState.value) {
            composer.startReplaceableGroup(1693386674)
            tint = androidx.compose.material3.z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(1693386705)
            tint = composer.consume(androidx.compose.material3.q4_2.a) as Color
        }
        composer.endReplaceableGroup()
        Icon(painter, null, modifier=null, tint=tint, composer, 56, 4)
    }
}
