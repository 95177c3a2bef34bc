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
 * Draws the laser-measure icon, tinted according to laserMeasureState.
 */
class LaserMeasureIcon(
    private val laserMeasureState: State<Boolean>,
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        // 参数未变化且允许跳过时直接跳过本次重组
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        val imagePainter = loadResourcePainter(
            R.drawable.ic_laser_measure,
            p1,
        )

        val color =
            if (laserMeasureState.value) {
                // The branch keys differ so the composer treats the on and off branches as
                // separate groups.
                p1.startReplaceableGroup(-1982326198)
                z_2.G(
                    p1,
                ).a
            } else {
                p1.startReplaceableGroup(-1982326167)
                (p1.consume(q4_2.a) as Color).value.toLong()
            }
        // This ends the group opened by whichever branch ran. It must follow the if/else.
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
