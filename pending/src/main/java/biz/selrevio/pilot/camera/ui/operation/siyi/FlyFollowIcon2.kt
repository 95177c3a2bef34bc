package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.reebot.unigcs.R
import resources.loadResourcePainter

/**
 * Draws the fly-follow icon, tinted according to flyFollowState.
 */
class FlyFollowIcon2(
    private val flyFollowState: State<Boolean>,
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // 参数未变化且允许跳过时直接跳过本次重组
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        val imagePainter = loadResourcePainter(
            R.drawable.ic_fly_follow,
            p1,
        )

        val color =
            if (flyFollowState.value) {
                // The keys differ per branch so switching state replaces the group instead of
                // reusing it.
                p1.startReplaceableGroup(742480535)
                z_2.G(
                    p1,
                ).a
            } else {
                p1.startReplaceableGroup(742480566)
                (p1.consume(q4_2.a) as Color).value.toLong()
            }
        // This single close matches the group opened in either branch. Keep it outside the
        // if/else.
        p1.endReplaceableGroup()
        bb_2.a(
            imagePainter,
            null,
            null,
            color,
            p1,
            56,
            4,
        )
    }
}
