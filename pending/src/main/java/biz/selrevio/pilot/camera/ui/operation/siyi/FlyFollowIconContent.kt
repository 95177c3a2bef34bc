package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

class FlyFollowIconContent(
    private val flyFollowState : State<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_fly_follow, composer)
        // The tint follows flyFollowState; both branches open a group that the single end call
        // after the if closes.
        val tint: Color
        if (flyFollowState.value) {
            composer.startReplaceableGroup(351053107)
            tint = androidx.compose.material3.z_2.G(composer).a
        } else {
            composer.startReplaceableGroup(351053138)
            tint = composer.consume(androidx.compose.material3.q4_2.a) as Color
        }
        composer.endReplaceableGroup()
        // The painter is loaded before the branch, so both states show the same drawable and
        // differ only in tint.
        Icon(painter, null, modifier=null, tint=tint, composer, 56, 4)
    }
}
