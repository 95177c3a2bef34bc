package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import resources.loadResourcePainter

/**
 * A stateless object, so one shared instance serves every call site. It draws a fixed icon with no
 * state-driven tint.
 */
object ManualShutterIcon : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // 参数未变化且允许跳过时直接跳过本次重组
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        val imagePainter = loadResourcePainter(
            R.drawable.ic_manual_shutter,
            p1,
        )

        bb_2.a(
            imagePainter,
            null,
            null,
            0L,
            p1,
            56,
            12,
        )
    }
}
